package unnamed;

import java.util.Collection;
import java.util.List;

public class ClassModel implements ClassifierModel {
    public final DescriptorKind kind;
    public final QualifiedClassId id;
    public final List constructors;
    public final SimpleType defaultType;

    public ClassModel(DescriptorKind kind, QualifiedClassId id, ConstructorModel... constructors) {
        this.kind = kind;
        this.id = id;
        this.constructors = List.of(constructors);
        // Types print by the short name; Any keeps its full name, by which the type checker knows it
        String name = id.toString().equals("kotlin/Any") ? "kotlin.Any" : id.relativeName;
        defaultType = new SimpleType(new ConcreteTypeConstructor(name, this, List.of(), List.of(), ConcreteTypeConstructor.CLASS), List.of(), false);
    }

    public Collection getConstructors() {
        return constructors;
    }

    public SimpleType getDefaultType() {
        return defaultType;
    }
}
