/*
 * Tests ComponentHolder's database opening against a real SQLite file: how it picks a migration
 * path, validates the result, recreates tables when allowed, writes the master table and deletes
 * database files. The TemporaryFolder rule gives each test a fresh file.
 */
package unnamed;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkdbTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    FrameworkDatabase db;
    List<String> ran = new ArrayList<>();
    /**
     * Migration steps keyed by start version, then by target version; the TreeMap keeps each
     * start's targets sorted.
     */
    HashMap<Integer, TreeMap<Integer, MigrationStep>> steps = new HashMap<>();

    @Before public void open() throws Exception {
        db = new FrameworkDatabase(SQLiteDatabase.openOrCreateDatabase(tmp.newFile(), null));
    }

    /**
     * Each step records "from>to", creates all tables, then runs any extra SQL, which lets a test
     * break the schema.
     */
    void step(int from, int to, String... sqls) {
        steps.computeIfAbsent(from, k -> new TreeMap<>()).put(to, d -> {
            ran.add(from + ">" + to);
            OpenHelperDelegate.createAllTables(d);
            for (String sql : sqls) d.execSQL(sql);
        });
    }

    /**
     * require and downgrade go into DatabaseConfig; one delegate gets the test's steps and the
     * other wraps WorkDatabase_Impl.
     */
    void create(int from, int to, boolean require, boolean downgrade) {
        new ComponentHolder(new DatabaseConfig(new OpenHelperDelegate(steps), require, downgrade),
                new OpenHelperDelegate(new WorkDatabase_Impl())).create(db, from, to);
    }

    /**
     * Returns the first column of the first row; try-with-resources closes the cursor.
     */
    String one(String sql) {
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Expects an IllegalStateException whose message starts with message, with require set and
     * downgrade not set.
     */
    void fails(int from, int to, String message) {
        try {
            create(from, to, true, false);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith(message));
        }
    }

    @Test public void upgradeTakesLongestSteps() {
        db.execSQL("CREATE TABLE t (a)");
        // Of the two triggers, the one whose name has the room_fts_content_sync_ prefix must be
        // dropped and "keep" kept.
        for (String name : new String[] {"room_fts_content_sync_t", "keep"}) {
            db.execSQL("CREATE TRIGGER " + name + " AFTER INSERT ON t BEGIN SELECT 1; END");
        }
        // From 1 the path must jump to the furthest target, 3, then go to 4, skipping 1>2: [1>3,
        // 3>4].
        step(1, 2);
        step(1, 3);
        step(3, 4);
        create(1, 4, true, false);
        assertEquals("[1>3, 3>4]", ran.toString());
        assertEquals("keep", one("SELECT group_concat(name) FROM sqlite_master WHERE type = 'trigger'"));
        // Expects exactly one master row, with the shown id and identity hash.
        assertEquals("1 42 c103703e120ae8cc73c9248622f3cd1e",
                one("SELECT count(*) || ' ' || id || ' ' || identity_hash FROM room_master_table"));
    }

    @Test public void downgradeTakesSmallestTarget() {
        step(4, 1);
        step(4, 2);
        step(4, 3);
        // Going down from 4 to 2 runs only the direct step 4>2.
        create(4, 2, true, false);
        assertEquals("[4>2]", ran.toString());
    }

    @Test public void badMigrationThrowsEvenAtEqualVersions() {
        // Dropping WorkName must fail validation, and the master table must not be written.
        step(2, 3, "DROP TABLE WorkName");
        fails(2, 3, "Migration didn't properly handle: WorkName");
        assertEquals("0", one("SELECT count(*) FROM sqlite_master WHERE name = 'room_master_table'"));
        // Equal versions still validate the schema and fail the same way, without running any step
        // again: ran stays [2>3].
        fails(2, 2, "Migration didn't properly handle: WorkName");
        assertEquals("[2>3]", ran.toString());
    }

    @Test public void missingChainThrowsOrRecreates() {
        // With no chain of steps from 2 to 5 and require set, opening must throw.
        fails(2, 5, "A migration from 2 to 5 was required but not found. ");
        OpenHelperDelegate.createAllTables(db);
        for (int to : new int[] {5, 1}) {
            db.execSQL("INSERT INTO Preference VALUES ('k', 1)");
            // For 5, require is false, so the tables are recreated; for 1, require is true but
            // downgrade is set, so a downgrade also recreates them. In both cases the Preference
            // row is gone.
            create(2, to, to < 2, to < 2);
            assertEquals("0", one("SELECT count(*) FROM Preference"));
        }
        // The recreated schema must pass validation.
        assertTrue(OpenHelperDelegate.validateMigration(db).valid);
    }

    @Test public void deleteDatabaseFileSkipsMemoryAndBlank() throws Exception {
        File file = tmp.newFile("work.db");
        // A normal path must be deleted, while ":memory:" and a blank path are skipped, so the
        // files created there still exist and delete() returns true.
        ComponentHolder.deleteDatabaseFile(file.getPath());
        assertFalse(file.exists());
        for (String path : new String[] {":memory:", " "}) {
            File kept = new File(path);
            kept.createNewFile();
            ComponentHolder.deleteDatabaseFile(path);
            assertTrue(kept.delete());
        }
    }
}
