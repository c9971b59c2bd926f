/*
 * KeySerialization subtype that adds no members of its own.
 */
package unnamed;

public final class XChaCha20Poly1305Serialization extends KeySerialization {
}
