/*
 * Ed25519 private key made of the public-key parameters plus the seed wrapped in KeyMaterial.
 */
package unnamed;

public final class Ed25519PrivateKey implements Key {
    public final Ed25519Params params;
    // The 32-byte private seed
    public final KeyMaterial keyData;

    public Ed25519PrivateKey(Ed25519Params params, byte[] seed) {
        this.params = params;
        this.keyData = new KeyMaterial(seed);
    }
}
