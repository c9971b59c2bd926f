/*
 * Proto message type whose getDefaultInstance builds a fresh instance on every call.
 */
package unnamed;

public final class XChaCha20Poly1305KeyFormatProto extends ProtoMessage {
    public static XChaCha20Poly1305KeyFormatProto getDefaultInstance() { return new XChaCha20Poly1305KeyFormatProto(); }
}
