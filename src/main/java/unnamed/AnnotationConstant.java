/*
 * Constant whose value is an AnnotationModel; its type is that annotation's own type, not a
 * built-in one.
 */
package unnamed;

public class AnnotationConstant extends ConstantValue {
    public AnnotationConstant(Object annotation) {
        super(annotation, null);
    }

    /**
     * Override is needed because super gets no built-in type name; the cast requires the value to
     * be an AnnotationModel.
     */
    @Override
    public AbstractType typeIn(ModuleScope module) {
        return ((AnnotationModel) value).type;
    }
}
