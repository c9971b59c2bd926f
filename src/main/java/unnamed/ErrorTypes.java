/*
 * Makes error types, whose constructor carries the ERROR flag that ErrorTypeChecks tests, and
 * recognises error classes by their kind.
 */
package unnamed;

import java.util.List;

public final class ErrorTypes {
    public static SimpleType createErrorType(ErrorTypeKind kind, String... arguments) {
        // The kind's template is filled and bracketed; for example, ERROR_CONSTANT_VALUE with "x"
        // gives "[Error type: Error constant value x]".
        String name = "[Error type: " + String.format(kind.message, (Object[]) arguments) + "]";
        return new SimpleType(new ConcreteTypeConstructor(name, null, List.of(), List.of(), ConcreteTypeConstructor.ERROR),
                List.of(), false);
    }

    public static boolean isErrorClass(ClassModel model) {
        return model.kind == DescriptorKind.ERROR_CLASS;
    }
}
