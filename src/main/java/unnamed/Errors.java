/*
 * Helpers that always throw IllegalStateException with a message joined from the given parts, so
 * none of them ever returns normally.
 */
package unnamed;

public final class Errors {
    public static void failWithDetail(String message, String detail) {
        throw new IllegalStateException(message + detail);
    }

    public static void failWithClass(StringBuilder builder, Object classReference) {
        // The reference is appended after ", " to the caller's builder, so that builder is changed
        // too.
        throw new IllegalStateException(builder.append(", ").append(classReference).toString());
    }

    public static void failWithValue(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
