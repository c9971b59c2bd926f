/*
 * Immutable database settings: an OpenHelperDelegate as the migration container, whether
 * migrations are required, and whether destructive migration is allowed when the version goes
 * down.
 */
package unnamed;

public class DatabaseConfig {
    public final OpenHelperDelegate migrationContainer;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseConfig(OpenHelperDelegate migrationContainer, boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade) {
        this.migrationContainer = migrationContainer;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }
}
