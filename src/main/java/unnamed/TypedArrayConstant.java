/*
 * Array constant that carries its own AbstractType and returns it from typeIn, whatever module
 * scope is passed in.
 */
package unnamed;

import java.util.List;

public class TypedArrayConstant extends ArrayConstant {
    public final AbstractType type;

    public TypedArrayConstant(List elements, AbstractType type) {
        super(elements);
        this.type = type;
    }

    @Override
    public AbstractType typeIn(ModuleScope module) {
        return type;
    }
}
