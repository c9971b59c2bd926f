/*
 * An immutable record of hash type, modulus size, public exponent and key variant, using the
 * common RSA exponent 65537 as its default.
 */
package unnamed;

import java.math.BigInteger;

// The RSA-SSA-PKCS1 parameters
public record RsaSsaPkcs1Constants(HashTypeEnum hashType, int modulusSizeBits, BigInteger publicExponent, KeyVariant variant) implements KeyParameters {
    public static final BigInteger DEFAULT_PUBLIC_EXPONENT = BigInteger.valueOf(65537);
}
