/*
 * Non-nullable form of a simple type that keeps its original. Requesting the nullable form returns
 * the original made nullable, while requesting non-null returns this same object.
 */
package unnamed;

public class DefinitelyNotNullType extends SimpleType {
    public final SimpleType original;

    public DefinitelyNotNullType(SimpleType original) {
        super(original.constructor, original.arguments, false);
        this.original = original;
    }

    @Override
    public SimpleType withNullability(boolean nullable) {
        return nullable ? original.withNullability(true) : this;
    }
}
