/*
 * Empty KeySerialization subclass with no members of its own.
 */
package unnamed;

public final class ChaCha20Poly1305Serialization extends KeySerialization {
}
