/*
 * Abstract base for types. Each type exposes a ConcreteTypeConstructor, a raw list of type
 * arguments, and whether it is marked nullable.
 */
package unnamed;

import java.util.List;

public abstract class AbstractType implements TypeMarker {
    public abstract ConcreteTypeConstructor getConstructor();

    public abstract List getArguments();

    public abstract boolean isMarkedNullable();
}
