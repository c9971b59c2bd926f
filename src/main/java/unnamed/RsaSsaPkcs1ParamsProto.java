/*
 * Reads a key format message by field number: field 1 is a nested Params holding the hash type,
 * field 2 is the modulus size in bits and field 3 holds the public exponent bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

// Tink's RsaSsaPkcs1KeyFormat
public final class RsaSsaPkcs1ParamsProto extends ProtoMessage {
    public static RsaSsaPkcs1ParamsProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new RsaSsaPkcs1ParamsProto(), bytes);
    }

    @Override
    ProtoMessage nested(int number) { return number == 1 ? new Params() : null; }

    public Params getParams() { return get(1, new Params()); }
    public int getModulusSizeInBits() { return getInt(2); }
    public ByteString getPublicExponent() { return getBytes(3); }

    public static final class Params extends ProtoMessage {
        public int getHashType() { return getInt(1); }
    }
}
