/*
 * Decides whether two concrete type constructors count as equal.
 */
package unnamed;

public interface TypeConstructorEquality {
    boolean areEqual(ConcreteTypeConstructor first, ConcreteTypeConstructor second);
}
