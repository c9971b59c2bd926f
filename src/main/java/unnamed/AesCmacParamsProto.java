/*
 * Message for AES-CMAC parameters; setTagSize stores the tag size in field 1, widened to long.
 */
package unnamed;

public final class AesCmacParamsProto extends ProtoMessage {
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(AesCmacParamsProto::new); }
    public void setTagSize(int tagSize) { set(1, (long) tagSize); }
}
