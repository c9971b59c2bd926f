/*
 * An immutable private key made of its public key plus the two primes, the private exponent, the
 * two CRT exponents and the CRT coefficient.
 */
package unnamed;

public record RsaSsaPssPrivateKey(RsaSsaPssPublicKey publicKey, BigIntegerValue primeP, BigIntegerValue primeQ, BigIntegerValue privateExponent, BigIntegerValue primeExponentP, BigIntegerValue primeExponentQ, BigIntegerValue crtCoefficient) implements Key {
}
