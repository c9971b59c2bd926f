/*
 * Named, typed parameter whose Identifier and AbstractType are fixed at construction; getType
 * fulfils TypedParameter so callers can read the type without knowing this class.
 */
package unnamed;

public class ValueParameter implements TypedParameter {
    public final Identifier name;
    public final AbstractType type;

    public ValueParameter(Identifier name, AbstractType type) {
        this.name = name;
        this.type = type;
    }

    public Identifier getName() {
        return name;
    }

    @Override
    public AbstractType getType() {
        return type;
    }
}
