package unnamed;

import java.util.HashMap;
import java.util.Map;

// Makes one placeholder class per id that the module lacks
public class NotFoundClasses {
    public final Map classes = new HashMap();

    public ClassModel getClass(QualifiedClassId id) {
        return (ClassModel) classes.computeIfAbsent(id, key -> new ClassModel(DescriptorKind.CLASS, id));
    }
}
