/*
 * Reads a private key message by field number: 1 is the version, 2 a nested public key, 3 the
 * private exponent, 4 and 5 the primes, 6 and 7 their CRT exponents, and 8 the CRT coefficient.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RsaSsaPssPrivateKeyProto extends ProtoMessage {
    public static RsaSsaPssPrivateKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new RsaSsaPssPrivateKeyProto(), bytes);
    }

    @Override
    ProtoMessage nested(int number) { return number == 2 ? new RsaSsaPssPublicKeyProto() : null; }

    public int getVersion() { return getInt(1); }
    public RsaSsaPssPublicKeyProto getPublicKey() { return get(2, new RsaSsaPssPublicKeyProto()); }
    public ByteString getPrivateExponent() { return getBytes(3); }
    public ByteString getPrimeP() { return getBytes(4); }
    public ByteString getPrimeQ() { return getBytes(5); }
    public ByteString getPrimeExponentP() { return getBytes(6); }
    public ByteString getPrimeExponentQ() { return getBytes(7); }
    public ByteString getCrtCoefficient() { return getBytes(8); }
}
