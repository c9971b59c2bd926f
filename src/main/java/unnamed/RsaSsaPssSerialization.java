/*
 * Holds the PSS hash-code converter and turns byte strings into big integers.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.math.BigInteger;

public final class RsaSsaPssSerialization extends KeySerialization {
    public static final EnumConverter hashConverter = new EnumConverter(3, RsaSsaPssHashType.SHA256, 2, RsaSsaPssHashType.SHA384, 4, RsaSsaPssHashType.SHA512);

    /**
     * Signum 1 reads the bytes as an unsigned big-endian magnitude, so a single 0xFF byte gives
     * 255 rather than -1, and empty bytes give zero.
     */
    public static BigIntegerValue bigIntegerFromProto(ByteString bytes) { return new BigIntegerValue(new BigInteger(1, bytes.toByteArray())); }
}
