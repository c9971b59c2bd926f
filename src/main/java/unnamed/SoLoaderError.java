/*
 * An Error that carries a message together with the UnsatisfiedLinkError that caused it.
 */
package unnamed;

public class SoLoaderError extends Error {
    public SoLoaderError(String message, UnsatisfiedLinkError cause) {
        super(message, cause);
    }
}
