package unnamed;

public final class ChaCha20Poly1305KeyProto extends ProtoMessage {
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(ChaCha20Poly1305KeyProto::new); }
    public void setKeyValue(CodedInput keyValue) { set(2, keyValue); }
}
