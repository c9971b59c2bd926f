/*
 * Message for an AES-CMAC key with a builder factory. The key bytes go in field 2 and the
 * parameters message in field 3.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class AesCmacKeyProto extends ProtoMessage {
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(AesCmacKeyProto::new); }
    public void setKeyValue(ByteString keyValue) { set(2, keyValue); }
    public void setParams(AesCmacParamsProto params) { set(3, params); }
}
