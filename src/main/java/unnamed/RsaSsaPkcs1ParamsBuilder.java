/*
 * A mutable builder whose fields can be set in any order; build copies them into a new
 * RsaSsaPkcs1Constants, with the exponent starting at 65537 and the modulus size at 0.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaSsaPkcs1ParamsBuilder {
    public HashTypeEnum hashType;
    public BigInteger publicExponent = RsaSsaPkcs1Constants.DEFAULT_PUBLIC_EXPONENT;
    public KeyVariant variant;
    int modulusSizeBits;

    public void setModulusSizeBits(int modulusSizeBits) { this.modulusSizeBits = modulusSizeBits; }

    public RsaSsaPkcs1Constants build() { return new RsaSsaPkcs1Constants(hashType, modulusSizeBits, publicExponent, variant); }
}
