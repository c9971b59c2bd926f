/*
 * Holds a converter whose arguments alternate an integer hash code and the hash type that follows
 * it.
 */
package unnamed;

public final class RsaSsaPkcs1Serialization extends KeySerialization {
    public static final EnumConverter hashConverter = new EnumConverter(1, HashTypeEnum.SHA1, 2, HashTypeEnum.SHA384, 3, HashTypeEnum.SHA256, 4, HashTypeEnum.SHA512, 5, HashTypeEnum.SHA224);
}
