/*
 * Singleton reached through INSTANCE; it declares no other members.
 */
package unnamed;

public final class DefaultTypeRefiner {
    public static final DefaultTypeRefiner INSTANCE = new DefaultTypeRefiner();
}
