/*
 * Holds NONE, a single shared SourceElement instance that is compared by identity.
 */
package unnamed;

public final class SourceElements {
    public static final SourceElement NONE = new SourceElement() {
    };
}
