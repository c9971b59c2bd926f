package unnamed;

import java.util.Collection;
import java.util.List;

public class ConcreteTypeConstructor {
    public final String name;
    public final ClassifierModel declaration;
    public final List parameters;
    public final Collection supertypes;

    public ConcreteTypeConstructor(String name, ClassifierModel declaration, List parameters, Collection supertypes) {
        this.name = name;
        this.declaration = declaration;
        this.parameters = parameters;
        this.supertypes = supertypes;
    }

    public ClassifierModel getDeclaration() {
        return declaration;
    }

    @Override
    public String toString() {
        return name;
    }
}
