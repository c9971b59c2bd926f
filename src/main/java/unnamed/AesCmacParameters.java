/*
 * Immutable AES-CMAC settings: the tag size in bytes and the key variant.
 */
package unnamed;

public final class AesCmacParameters {
    public final int tagSizeBytes;
    public final KeyVariant variant;

    public AesCmacParameters(int tagSizeBytes, KeyVariant variant) {
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
