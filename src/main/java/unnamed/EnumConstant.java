/*
 * A constant naming one entry of an enum class. Its type is that class's default type when the
 * module knows the class as an enum, and otherwise an error type.
 */
package unnamed;

import java.util.List;

public class EnumConstant extends ConstantValue {
    public final QualifiedClassId enumClassId;
    public final Identifier entryName;

    public EnumConstant(QualifiedClassId enumClassId, Identifier entryName) {
        super(List.of(enumClassId, entryName), null);
        this.enumClassId = enumClassId;
        this.entryName = entryName;
    }

    @Override
    public AbstractType typeIn(ModuleScope module) {
        ClassModel model = module.findClass(enumClassId);
        // A class the module lacks, or one of any other kind, falls back to the type of an error
        // constant that names the id.
        if (model == null || model.kind != DescriptorKind.ENUM_CLASS) {
            return new ErrorConstant("Unresolved enum class: " + enumClassId).typeIn(module);
        }
        return model.getDefaultType();
    }
}
