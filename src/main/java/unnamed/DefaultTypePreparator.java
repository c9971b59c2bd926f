/*
 * Singleton reached through INSTANCE; it declares no other members.
 */
package unnamed;

public final class DefaultTypePreparator {
    public static final DefaultTypePreparator INSTANCE = new DefaultTypePreparator();
}
