/*
 * A marker for type constructors; the utilities cast it to ConcreteTypeConstructor.
 */
package unnamed;

public interface TypeConstructorMarker {
}
