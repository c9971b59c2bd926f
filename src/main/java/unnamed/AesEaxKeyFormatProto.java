/*
 * Message for an AES-EAX key format. Field 1 holds the parameters message and field 2 holds the
 * key size as a long.
 */
package unnamed;

public final class AesEaxKeyFormatProto extends ProtoMessage {
    public static ProtoBuilder newBuilder() { return new ProtoBuilder(AesEaxKeyFormatProto::new); }
    public void setParams(AesEaxParamsProto params) { set(1, params); }
    public void setKeySize(int keySize) { set(2, (long) keySize); }
}
