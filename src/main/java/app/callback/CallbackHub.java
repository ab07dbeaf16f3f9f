/*
 * Routes a Bundle to registered listeners kept in two static collections shared by every caller.
 * dispatch first runs each listener registered under the bundle's "source" string, then every
 * general listener in the order it was added. removeCallback detaches a listener from both
 * collections.
 */
package app.callback;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CallbackHub {
    public static final CallbackHub INSTANCE = new CallbackHub();

    private CallbackHub() {
    }

    /**
     * Keyed by source string, so each source holds at most one callback, and a later
     * addSourceCallback for the same source replaces the earlier one.
     */
    private static final HashMap<String, Callback> sourceCallbacks = new HashMap();
    private static final ArrayList<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onDispatch(Bundle bundle, boolean isNotification);
    }

    public static void dispatch(Bundle bundle, boolean isNotification) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        for (Map.Entry<String, Callback> entry : sourceCallbacks.entrySet()) {
            // A bundle without a "source" string yields null here. That never equals a key,
            // because addSourceCallback rejects null sources, so only the general callbacks run.
            if (Intrinsics.areEqual(entry.getKey(), bundle.getString("source"))) {
                entry.getValue().onDispatch(bundle, isNotification);
            }
        }
        for (Callback callback : callbacks) {
            callback.onDispatch(bundle, isNotification);
        }
    }

    public static void addSourceCallback(String source, Callback callback) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(callback, "callback");
        sourceCallbacks.put(source, callback);
    }

    public static void addCallback(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbacks.add(callback);
    }

    public static void removeCallback(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The iterator's own remove is used so entries can be deleted while looping. A callback
        // registered under several sources is dropped from all of them.
        for (Iterator<Map.Entry<String, Callback>> it = sourceCallbacks.entrySet().iterator(); it.hasNext(); ) {
            if (Intrinsics.areEqual(it.next().getValue(), callback)) {
                it.remove();
            }
        }
        // ArrayList.remove drops only the first matching entry, so a callback added twice stays
        // registered once.
        callbacks.remove(callback);
    }
}
