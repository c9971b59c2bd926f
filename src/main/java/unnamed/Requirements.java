/*
 * Throws IllegalArgumentException with the given message, so a call to it never returns normally.
 */
package unnamed;

public final class Requirements {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
