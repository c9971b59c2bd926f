/*
 * A marker for lists of type arguments; SimpleType implements it itself.
 */
package unnamed;

public interface TypeArgumentListMarker {
}
