/*
 * Empty KeySerialization subclass that declares no members of its own.
 */
package unnamed;

public final class AesEaxSerialization extends KeySerialization {
}
