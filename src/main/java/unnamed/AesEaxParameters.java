/*
 * Immutable AES-EAX settings: IV size and key size, both in bytes, and the key variant. Exposed
 * through the KeyParameters interface.
 */
package unnamed;

public final class AesEaxParameters implements KeyParameters {
    public final int ivSizeBytes;
    public final int keySizeBytes;
    public final KeyVariant variant;

    public AesEaxParameters(int ivSizeBytes, int keySizeBytes, KeyVariant variant) {
        this.ivSizeBytes = ivSizeBytes;
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
