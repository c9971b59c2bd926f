/*
 * Reads a public key message by field number: 1 is the version, 2 a nested Params with signature
 * hash, MGF1 hash and salt length as its fields 1 to 3, 3 the modulus and 4 the public exponent.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class RsaSsaPssPublicKeyProto extends ProtoMessage {
    @Override
    ProtoMessage nested(int number) { return number == 2 ? new Params() : null; }

    public int getVersion() { return getInt(1); }
    public Params getParams() { return get(2, new Params()); }
    public ByteString getModulus() { return getBytes(3); }
    public ByteString getPublicExponent() { return getBytes(4); }

    public static final class Params extends ProtoMessage {
        public int getSigHash() { return getInt(1); }
        public int getMgf1Hash() { return getInt(2); }
        public int getSaltLength() { return getInt(3); }
    }
}
