/*
 * Kinds of error type, each with a format template whose %s is filled by
 * ErrorTypes.createErrorType.
 */
package unnamed;

public enum ErrorTypeKind {
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
    ERROR_CONSTANT_VALUE("Error constant value %s");

    public final String message;

    ErrorTypeKind(String message) {
        this.message = message;
    }
}
