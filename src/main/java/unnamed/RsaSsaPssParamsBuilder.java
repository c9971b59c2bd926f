/*
 * A mutable builder for RsaSsaPssParameters: callers set the public fields and use setters for the
 * two ints, then build copies the current values into a new record. The exponent defaults to
 * 65537, unset ints stay 0 and unset references stay null.
 */
package unnamed;

import java.math.BigInteger;

public final class RsaSsaPssParamsBuilder {
    public RsaSsaPssHashType sigHashType;
    public RsaSsaPssHashType mgf1HashType;
    public BigInteger publicExponent = RsaSsaPssParameters.DEFAULT_PUBLIC_EXPONENT;
    public KeyVariant variant;
    int modulusSizeBits;
    int saltLengthBytes;

    public void setModulusSizeBits(int modulusSizeBits) { this.modulusSizeBits = modulusSizeBits; }

    public void setSaltLengthBytes(int saltLengthBytes) { this.saltLengthBytes = saltLengthBytes; }

    public RsaSsaPssParameters build() { return new RsaSsaPssParameters(sigHashType, mgf1HashType, publicExponent, modulusSizeBits, saltLengthBytes, variant); }
}
