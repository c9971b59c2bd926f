package unnamed;

public final class ChaCha20Poly1305Parameters {
    public final ChaCha20Poly1305Variant variant;

    public ChaCha20Poly1305Parameters(ChaCha20Poly1305Variant variant) {
        this.variant = variant;
    }
}
