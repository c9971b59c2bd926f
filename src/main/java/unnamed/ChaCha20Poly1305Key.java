/*
 * Key holding ChaCha20-Poly1305 parameters, the key bytes in KeyMaterial, and an optional ID
 * requirement. The output prefix is derived in the constructor from the variant and that ID
 * through KeySerialization.prefixOf.
 */
package unnamed;

public final class ChaCha20Poly1305Key implements Key {
    public final ChaCha20Poly1305Parameters params;
    public final KeyMaterial keyData;
    // The output prefix
    public final SecretBytes salt;
    public final Integer idRequirement;

    public ChaCha20Poly1305Key(ChaCha20Poly1305Parameters params, byte[] keyBytes, Integer idRequirement) {
        this.params = params;
        this.keyData = new KeyMaterial(keyBytes);
        this.idRequirement = idRequirement;
        this.salt = KeySerialization.prefixOf(params.variant, idRequirement);
    }
}
