/*
 * Stores, reads and deletes CachedItem rows in the general_cache table through the shared
 * CacheDatabaseHelper, which must be initialised before a CacheStore is constructed or the
 * constructor throws. Writes stamp the current time as the creation time, and reads delete a row
 * once its item reports itself expired. The static keywords list blocks writes of matching keys.
 * removeItem, getItem and putItem are synchronized on the instance and catch every exception,
 * answering false or null instead.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.poly.lite.data.local.cacher.CachedItem;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.CloseUtils;

public class CacheStore {
    /**
     * Shared by every instance; putItem refuses any key that contains one of these strings or is
     * contained in one.
     */
    public static List<String> keywords = new ArrayList<>();
    CacheDatabaseHelper dbHelper;
    private String tableName;

    public CacheStore() {
        this.dbHelper = CacheDatabaseHelper.getInstance();
        this.tableName = "general_cache";
    }

    private ContentValues toContentValues(CachedItem item) {
        ContentValues values = new ContentValues();
        values.put("key", item.getKey());
        values.put("blob", item.getBlob());
        values.put("valid_duration", item.getValidDuration());
        // The creation time comes from the clock at write time, not from the item, so putting the
        // same key again restarts its validity window.
        values.put("create_timestamp", System.currentTimeMillis());
        return values;
    }

    // True when the key contains a listed keyword or is contained in one.
    private static boolean matchesKeyword(String str) {
        int i = 0;
        boolean matches;
        while (true) {
            if (i >= keywords.size()) {
                matches = false;
                break;
            } else if (str.contains(keywords.get(i)) || keywords.get(i).contains(str)) {
                matches = true;
                break;
            } else {
                i++;
            }
        }
        if (matches) {
            return true;
        }
        return false;
    }

    public synchronized boolean removeItem(String str) {
        try {
            // delete returns the number of rows removed, which the unique key limits to at most
            // one.
            if (this.dbHelper.getWritableDatabase().delete(this.tableName, "key = ? ", new String[]{str}) > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized CachedItem getItem(String str) {
        Cursor cursor = null;
        CachedItem cacherItem = null;
        try {
            cursor = this.dbHelper.getWritableDatabase().rawQuery("SELECT * FROM " + this.tableName + " WHERE key = ? ", new String[]{str});
            if (cursor.moveToFirst()) {
                cacherItem = new CachedItem(cursor);
            }
            // An expired row is deleted, yet the expired item is still returned, so callers see it
            // once more and must check expiry themselves.
            if (cacherItem != null && cacherItem.isExpired()) {
                // removeItem takes the same monitor again, which Java's reentrant locking allows.
                removeItem(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the cursor is closed even when the query or the CachedItem
            // constructor throws.
            CloseUtils.closeIOQuietly(cursor);
        }
        return cacherItem;
    }

    public synchronized boolean putItem(CachedItem item) {
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // The check runs before any insert, so a blocked key leaves any existing row for that
            // key untouched.
            if (matchesKeyword(item.getKey())) {
                return false;
            }
            // insert returns the new row id or -1 on failure; an existing row with the same key is
            // replaced rather than rejected.
            if (db.insert(this.tableName, null, toContentValues(item)) <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
