package unnamed;

public enum ChaCha20Poly1305Variant {
    TINK, CRUNCHY, NO_PREFIX
}
