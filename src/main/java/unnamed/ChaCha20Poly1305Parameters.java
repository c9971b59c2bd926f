/*
 * Immutable ChaCha20-Poly1305 settings carrying only the key variant.
 */
package unnamed;

public final class ChaCha20Poly1305Parameters {
    public final KeyVariant variant;

    public ChaCha20Poly1305Parameters(KeyVariant variant) {
        this.variant = variant;
    }
}
