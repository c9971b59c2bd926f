/*
 * Constant for a class literal: a class id plus a number of array dimensions. Both are stored
 * together as the compared value, so the same id with different dimensions gives unequal
 * constants.
 */
package unnamed;

import java.util.List;

public class ClassLiteralConstant extends ConstantValue {
    public final QualifiedClassId classId;
    public final int arrayDimensions;

    public ClassLiteralConstant(QualifiedClassId classId, int arrayDimensions) {
        super(List.of(classId, arrayDimensions), null);
        this.classId = classId;
        this.arrayDimensions = arrayDimensions;
    }

    // KClass of the class, wrapped in Array once per dimension
    @Override
    public AbstractType typeIn(ModuleScope module) {
        ClassModel model = module.findClass(classId);
        // An unresolved class does not throw; it yields the type of an ErrorConstant that names
        // the class.
        if (model == null) {
            return new ErrorConstant("Unresolved class literal: " + classId).typeIn(module);
        }
        BuiltInTypes builtIns = module.getBuiltIns();
        AbstractType type = model.getDefaultType();
        // Example: Int with 2 dimensions gives Array<Array<Int>> and then
        // KClass<Array<Array<Int>>>; with 0 dimensions the result is KClass<Int>.
        for (int i = 0; i < arrayDimensions; i++) {
            type = builtIns.arrayOf(type);
        }
        return builtIns.kClassOf(type);
    }
}
