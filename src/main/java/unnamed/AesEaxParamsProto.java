/*
 * Message for AES-EAX parameters; setIvSize writes the IV size into field 1 as a long.
 */
package unnamed;

public final class AesEaxParamsProto extends ProtoMessage {
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(AesEaxParamsProto::new); }
    public void setIvSize(int ivSize) { set(1, (long) ivSize); }
}
