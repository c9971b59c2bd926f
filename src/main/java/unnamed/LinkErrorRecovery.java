/*
 * Tries to recover from a failed native link using the given sources, and reports whether it did.
 */
package unnamed;

public interface LinkErrorRecovery {
    boolean recover(UnsatisfiedLinkError error, SoSource[] sources);
}
