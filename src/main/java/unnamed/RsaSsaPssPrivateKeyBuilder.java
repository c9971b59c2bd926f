/*
 * Collects a public key and the six private values in public fields; build passes them as they
 * are, without checks, into a new RsaSsaPssPrivateKey.
 */
package unnamed;

public final class RsaSsaPssPrivateKeyBuilder {
    public final int kind;
    public RsaSsaPssPublicKey publicKey;
    public BigIntegerValue primeP, primeQ, privateExponent, primeExponentP, primeExponentQ, crtCoefficient;

    public RsaSsaPssPrivateKeyBuilder(int kind, boolean unused) { this.kind = kind; }

    public RsaSsaPssPrivateKey build() { return new RsaSsaPssPrivateKey(publicKey, primeP, primeQ, privateExponent, primeExponentP, primeExponentQ, crtCoefficient); }
}
