/*
 * fail always throws IllegalStateException, so callers can mark branches that control flow should
 * not reach.
 */
package unnamed;

public final class Unreachable {
    public static void fail() {
        throw new IllegalStateException("Unreachable branch reached.");
    }
}
