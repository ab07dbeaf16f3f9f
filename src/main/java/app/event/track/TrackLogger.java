/*
 * Logger under the "EasyTracker" tag: debug and verbose write to Logcat only after
 * setEnabled(true). The switch is a static field, so it is shared by every caller of the single
 * INSTANCE.
 */
package app.event.track;

import android.util.Log;

public final class TrackLogger {
    /**
     * Starts false, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean debugEnabled = false;
    public static final TrackLogger INSTANCE = new TrackLogger();

    private TrackLogger() {
    }

    public final void debug(String message, Throwable throwable) {
        if (debugEnabled) {
            Log.d("EasyTracker", message, throwable);
        }
    }

    public static /*synthetic*/ void debug$default(TrackLogger trackLogger, String message, Throwable throwable, int mask, Object object) {
        // An omitted throwable is replaced by null, and that null is passed on to Log together
        // with the message.
        if ((mask & 2) != 0) {
            throwable = null;
        }
        trackLogger.debug(message, throwable);
    }

    public final void setEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public final void verbose(String message, Throwable throwable) {
        if (debugEnabled) {
            Log.v("EasyTracker", message, throwable);
        }
    }

    public static /*synthetic*/ void verbose$default(TrackLogger trackLogger, String message, Throwable throwable, int mask, Object object) {
        if ((mask & 2) != 0) {
            throwable = null;
        }
        trackLogger.verbose(message, throwable);
    }
}
