/*
 * Message for a ChaCha20-Poly1305 key with a builder factory; setKeyValue stores the key bytes in
 * field 2.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ChaCha20Poly1305KeyProto extends ProtoMessage {
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(ChaCha20Poly1305KeyProto::new); }
    public void setKeyValue(ByteString keyValue) { set(2, keyValue); }
}
