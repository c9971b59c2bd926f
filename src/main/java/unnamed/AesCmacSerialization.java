/*
 * Empty KeySerialization subclass that adds no members of its own.
 */
package unnamed;

public final class AesCmacSerialization extends KeySerialization {
}
