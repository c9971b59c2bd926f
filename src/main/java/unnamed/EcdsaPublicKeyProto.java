/*
 * Read-only message for an ECDSA public key, parsed from bytes. Field 1 holds the version, field 2
 * a nested parameters message, and fields 3 and 4 the x and y coordinates as bytes. parseFrom
 * fills a fresh instance; the getters read fields by number.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EcdsaPublicKeyProto extends ProtoMessage {
    public static EcdsaPublicKeyProto parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new EcdsaPublicKeyProto(), bytes);
    }

    @Override
    ProtoMessage nested(int number) { return number == 2 ? new Params() : null; }

    public int getVersion() { return getInt(1); }
    public Params getParams() { return get(2, new Params()); }
    public ByteString getX() { return getBytes(3); }
    public ByteString getY() { return getBytes(4); }

    public static final class Params extends ProtoMessage {
        /**
         * Inside Params, fields 1 to 3 hold the hash type, curve and encoding as integer codes,
         * which EcdsaSerialization maps to enums.
         */
        public int getHashType() { return getInt(1); }
        public int getCurve() { return getInt(2); }
        public int getEncoding() { return getInt(3); }
    }
}
