/*
 * An immutable PSS parameter set holding signature and MGF1 hashes, exponent, modulus size, salt
 * length and variant, with 65537 as the default exponent.
 */
package unnamed;

import java.math.BigInteger;

public record RsaSsaPssParameters(RsaSsaPssHashType sigHashType, RsaSsaPssHashType mgf1HashType, BigInteger publicExponent, int modulusSizeBits, int saltLengthBytes, KeyVariant variant) {
    public static final BigInteger DEFAULT_PUBLIC_EXPONENT = BigInteger.valueOf(65537);
}
