/*
 * Key parameters that hold only a KeyVariant, fixed at construction.
 */
package unnamed;

public final class XChaCha20Poly1305Parameters implements KeyParameters {
    public final KeyVariant variant;

    public XChaCha20Poly1305Parameters(KeyVariant variant) { this.variant = variant; }
}
