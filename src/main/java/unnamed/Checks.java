/*
 * Throws IllegalStateException with a fixed message when the condition is false.
 */
package unnamed;

public final class Checks {
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
