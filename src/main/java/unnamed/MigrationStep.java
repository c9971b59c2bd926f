/*
 * One schema migration, applied to a database wrapper.
 */
package unnamed;

public interface MigrationStep {
    void migrate(FrameworkDatabase db);
}
