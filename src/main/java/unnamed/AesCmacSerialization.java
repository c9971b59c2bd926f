package unnamed;

public final class AesCmacSerialization extends KeySerialization {
    public static final KeyTypeInfo typeInfo = new KeyTypeInfo("AesCmacKey");
}
