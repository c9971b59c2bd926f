/*
 * Tells whether a type is an error type by testing its constructor for the ERROR flag.
 */
package unnamed;

public final class ErrorTypeChecks {
    public static boolean isErrorType(UnwrappedType type) {
        return type.getConstructor().is(ConcreteTypeConstructor.ERROR);
    }
}
