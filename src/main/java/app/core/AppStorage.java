/*
 * Caches two application facts in static fields when init runs: the absolute path of the internal
 * files directory and whether the app is built debuggable. Both loaders skip a null context and
 * leave earlier values untouched, which start as null and false.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.util.AppLogger;

public class AppStorage {

    static public String filesDir;

    static public boolean debuggable;

    static private void loadFilesDir(Context context) {
        // Any exception from the filesystem lookup is logged, and filesDir keeps its previous
        // value.
        try {
            if (context != null) {
                filesDir = context.getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            AppLogger.error("AppCenter", "Exception thrown when accessing the application filesystem", e);
        }
    }

    public static void init(Context context) {
        loadFilesDir(context);
        loadDebuggable(context);
    }

    private static void loadDebuggable(Context context) {
        if (context != null && context.getApplicationInfo() != null) {
            // The mask keeps only the debuggable bit, so other application flags do not affect the
            // result.
            debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0;
        }
    }

}
