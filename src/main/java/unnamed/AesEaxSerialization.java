package unnamed;

public final class AesEaxSerialization extends KeySerialization {
    public static final KeyTypeInfo typeInfo = new KeyTypeInfo("AesEaxKey");
}
