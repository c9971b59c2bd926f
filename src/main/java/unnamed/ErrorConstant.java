/*
 * A constant holding an error message. In any module, its type is an error type built from that
 * message.
 */
package unnamed;

public class ErrorConstant extends ConstantValue {
    public ErrorConstant(String message) {
        super(message, null);
    }

    @Override
    public AbstractType typeIn(ModuleScope module) {
        return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, new String[] {(String) value});
    }
}
