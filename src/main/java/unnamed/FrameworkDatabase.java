/*
 * Wraps an Android SQLiteDatabase as a SupportDatabase, and passes raw queries with bound
 * arguments and plain statements straight through.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class FrameworkDatabase implements SupportDatabase {
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String sql, String... args) {
        // The caller owns the returned cursor and has to close it.
        return database.rawQuery(sql, args);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
