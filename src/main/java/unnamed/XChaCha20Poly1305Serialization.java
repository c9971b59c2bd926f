package unnamed;

public final class XChaCha20Poly1305Serialization extends KeySerialization {
    public static final KeyTypeInfo typeInfo = new KeyTypeInfo("XChaCha20Poly1305Key");
}
