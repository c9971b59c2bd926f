package unnamed;

public final class ChaCha20Poly1305Serialization extends KeySerialization {
    public static final KeyTypeInfo typeInfo = new KeyTypeInfo("ChaCha20Poly1305Key");
}
