/*
 * Creates and checks the schema of a work database with seven tables, each holding its columns and
 * a primary key; most of them are tied to WorkSpec ids by cascading foreign keys. createAllTables
 * builds any missing table from the TABLES rows. validateMigration compares the column names each
 * table actually has with the names in those rows, and stops at the first table that differs. Both
 * methods read the same rows, so a column added there changes creation and validation together.
 */
package unnamed;

import android.database.Cursor;

import java.util.Set;
import java.util.TreeSet;

/**
 * As a config's migration container the payload is a HashMap from start version to a TreeMap from
 * target version to MigrationStep; as the open-helper delegate it is the database object.
 */
public class OpenHelperDelegate {
    /**
     * Appended right after a work_spec_id or prerequisite_id definition, it makes that column a
     * foreign key to WorkSpec, so the referencing rows are updated and deleted along with their
     * WorkSpec row.
     */
    private static final String WORK_SPEC_KEY =
            " REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE";

    // Name, then the column definitions (each starting with its column name), then the keys.
    private static final String[][] TABLES = {
        {"Dependency", "`work_spec_id` TEXT NOT NULL" + WORK_SPEC_KEY
                + ", `prerequisite_id` TEXT NOT NULL" + WORK_SPEC_KEY,
                "PRIMARY KEY(`work_spec_id`, `prerequisite_id`)"},
        {"WorkSpec", "`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, "
                + "`input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, "
                + "`initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, "
                + "`flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, "
                + "`backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, "
                + "`period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, "
                + "`schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, "
                + "`out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, "
                + "`requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, "
                + "`requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, "
                + "`trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, "
                + "`content_uri_triggers` BLOB",
                "PRIMARY KEY(`id`)"},
        {"WorkTag", "`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL" + WORK_SPEC_KEY,
                "PRIMARY KEY(`tag`, `work_spec_id`)"},
        {"SystemIdInfo", "`work_spec_id` TEXT NOT NULL" + WORK_SPEC_KEY + ", `system_id` INTEGER NOT NULL",
                "PRIMARY KEY(`work_spec_id`)"},
        {"WorkName", "`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL" + WORK_SPEC_KEY,
                "PRIMARY KEY(`name`, `work_spec_id`)"},
        {"WorkProgress", "`work_spec_id` TEXT NOT NULL" + WORK_SPEC_KEY + ", `progress` BLOB NOT NULL",
                "PRIMARY KEY(`work_spec_id`)"},
        {"Preference", "`key` TEXT NOT NULL, `long_value` INTEGER", "PRIMARY KEY(`key`)"},
    };

    public Object payload;

    public OpenHelperDelegate(Object payload) {
        this.payload = payload;
    }

    public static void createAllTables(FrameworkDatabase db) {
        for (String[] table : TABLES) {
            // IF NOT EXISTS leaves an existing table as it is, with its old columns. For example,
            // the Preference row gives CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT
            // NULL, `long_value` INTEGER, PRIMARY KEY(`key`)).
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + table[1] + ", " + table[2] + ")");
        }
    }

    public static ValidationResult validateMigration(FrameworkDatabase db) {
        for (String[] table : TABLES) {
            Set<String> expected = new TreeSet<>();
            // Splitting on ", " needs no definition to contain that sequence internally;
            // WORK_SPEC_KEY contains none, so each foreign key stays with its column.
            for (String column : table[1].split(", ")) {
                // Takes the text between the leading backtick and the next one; for example,
                // "`state` INTEGER NOT NULL" gives state. A definition that does not start with a
                // backquoted name makes substring throw.
                expected.add(column.substring(1, column.indexOf('`', 1)));
            }
            Set<String> found = new TreeSet<>();
            Cursor cursor = db.query("SELECT name FROM pragma_table_info(?)", table[0]);
            try {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(0));
                }
            } finally {
                // Closed in finally, so the cursor is released even when reading it throws.
                cursor.close();
            }
            // Only the sets of names are compared, so column order and types are ignored, while
            // any extra or missing column fails.
            if (!found.equals(expected)) {
                // The first mismatch ends the check, and later tables are not examined; both lists
                // print sorted, because they are TreeSets.
                return new ValidationResult(false, table[0] + "\n Expected: " + expected + "\n Found: " + found);
            }
        }
        // Every table matched, so no message is given.
        return new ValidationResult(true, null);
    }
}
