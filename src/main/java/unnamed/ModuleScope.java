/*
 * Maps class ids to class models for a module, with its built-in types kept apart.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModuleScope {
    public final BuiltInTypes builtIns;
    public final Map classes;

    public ModuleScope(BuiltInTypes builtIns, ClassModel... classes) {
        this.builtIns = builtIns;
        // Starts from a copy of the built-in classes, so a module class added after it replaces a
        // built-in with the same id without changing builtIns.
        this.classes = new HashMap(builtIns.classes);
        for (ClassModel model : classes) {
            this.classes.put(model.id, model);
        }
    }

    public BuiltInTypes getBuiltIns() {
        return builtIns;
    }

    public ClassModel findClass(QualifiedClassId id) {
        // Null for an unknown id, which EnumConstant checks for.
        return (ClassModel) classes.get(id);
    }
}
