/*
 * Key holding AES-CMAC parameters, the raw key bytes wrapped in KeyMaterial, and an ID requirement
 * that may be null.
 */
package unnamed;

public final class AesCmacKey implements Key {
    public final AesCmacParameters params;
    public final KeyMaterial keyData;
    public final Integer idRequirement;

    public AesCmacKey(AesCmacParameters params, byte[] keyBytes, Integer idRequirement) {
        this.params = params;
        this.keyData = new KeyMaterial(keyBytes);
        this.idRequirement = idRequirement;
    }
}
