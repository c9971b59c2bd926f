/*
 * Abstract subtype of AbstractType that adds no members of its own.
 */
package unnamed;

public abstract class UnwrappedType extends AbstractType {
}
