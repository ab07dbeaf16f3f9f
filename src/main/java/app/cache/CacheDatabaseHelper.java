/*
 * Keeps one process-wide SQLite helper for a cache database with two tables of the same layout,
 * general_cache and elite_cache, where each row holds a key, a blob, a creation time and a
 * validity duration. init must run before getInstance, which throws a NullPointerException
 * otherwise, and calling init again replaces the stored helper. A schema version change drops both
 * tables and recreates them empty, so all cached rows are lost on upgrade.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    private static CacheDatabaseHelper instance;

    private CacheDatabaseHelper(Context context) {
        super(context, "cache.db", null, 1);
    }

    public static synchronized void init(Context context) {
        synchronized (CacheDatabaseHelper.class) {
            instance = new CacheDatabaseHelper(context);
        }
    }

    public static synchronized CacheDatabaseHelper getInstance() {
        CacheDatabaseHelper cacheDatabaseHelper;
        synchronized (CacheDatabaseHelper.class) {
            if (instance != null) {
                cacheDatabaseHelper = instance;
            } else {
                throw new NullPointerException("CacherDatabaseHelper should be init before use");
            }
        }
        return cacheDatabaseHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // UNIQUE (key) ON CONFLICT REPLACE makes inserting an existing key delete the old row and
        // add a new one, so each key has at most one row per table.
        database.execSQL("CREATE TABLE general_cache (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT NOT NULL,blob BLOB NOT NULL,create_timestamp INTEGER NOT NULL,valid_duration INTEGER NOT NULL,UNIQUE (key) ON CONFLICT REPLACE)");
        database.execSQL("CREATE TABLE elite_cache (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT NOT NULL,blob BLOB NOT NULL,create_timestamp INTEGER NOT NULL,valid_duration INTEGER NOT NULL,UNIQUE (key) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS general_cache");
        database.execSQL("DROP TABLE IF EXISTS elite_cache");
        // Recreating through onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(database);
    }
}
