/*
 * Holds process-wide tracking state in static fields reached through the Companion singleton: the
 * provider list, an optional supplier of extra params, global params and an enabled flag.
 * addProvider initializes a provider before listing it. track merges the supplier's params into
 * the caller's params object and forwards it to every listed provider, whatever that provider's
 * enabled flag says.
 */
package app.track;

import com.poly.event.core.TrackParams;

import app.event.track.TrackLogger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Tracker {
    private static Function0<? extends TrackParams> paramsProvider;
    private static List<TrackProvider> providers = new ArrayList<>();
    private static Map<String, String> globalParams;

    /**
     * setEnabled also copies this flag to TrackLogger. ViewTrackKt reads it to decide whether to
     * build its debug log text.
     */
    private static boolean enabled;

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public final Function0<TrackParams> getParamsProvider() {
            return (Function0<TrackParams>) paramsProvider;
        }

        public final void setEnabled(boolean value) {
            Tracker.enabled = value;
            TrackLogger.INSTANCE.setEnabled(value);
        }

        /**
         * updateGlobalParams stores the caller's map reference itself, so later changes the caller
         * makes to that map show through here.
         */
        public final Map<String, String> getGlobalParams() {
            return globalParams;
        }

        /**
         * Returns the live list, not a copy, so a caller that adds to it directly skips
         * initialize.
         */
        public final List<TrackProvider> getProviders() {
            return providers;
        }

        public final void setParamsProvider(Function0<? extends TrackParams> paramsProvider) {
            Tracker.paramsProvider = paramsProvider;
        }

        public final void updateGlobalParams(Map<String, String> globalParams) {
            Tracker.globalParams = globalParams;
        }

        public final void track(String event, final TrackParams params) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(params, "params");
            Function0<TrackParams> callback = getParamsProvider();
            // Without a supplier the caller's params go out unchanged. With one, its result is
            // merged into the same params object the caller passed in.
            if (callback != null)
            {
                params.merge(callback.invoke());
            }

            // Unlike ViewTrackKt.trackEvent, this loop never checks isEnabled, so disabled
            // providers still receive the event.
            for (TrackProvider provider : getProviders())
            {
                provider.track(event, params);
            }
        }

        public final void addProvider(TrackProvider provider) {
            Intrinsics.checkNotNullParameter(provider, "provider");
            final List<TrackProvider> list = getProviders();
            // initialize runs before the list add, so a provider whose initialize throws is never
            // listed.
            provider.initialize();
            list.add(provider);
        }

    }
}
