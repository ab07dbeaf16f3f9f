/*
 * Stores and reads TrackParams under one fixed key, either in an Intent's extras or in a Bundle,
 * with the value travelling as a Serializable. Params put on a launch Intent can therefore be read
 * back from the receiving Intent or from its extras Bundle.
 */
package app.event.track;

import android.content.Intent;
import android.os.Bundle;

import com.poly.event.core.TrackParams;

import kotlin.jvm.internal.Intrinsics;

public final class TrackParamsBundleKt {
    public static final TrackParams getTrackParams(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        // Returns null when the key is absent; a value of another type under the key makes the
        // cast throw ClassCastException.
        return (TrackParams)intent.getSerializableExtra("com.poly.event.util.Intent.BUNDLE_KEY");
    }

    public static final TrackParams getTrackParams(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        return (TrackParams)bundle.getSerializable("com.poly.event.util.Intent.BUNDLE_KEY");
    }

    public static final void setTrackParams(Intent intent, TrackParams trackParams) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        // A null params is skipped rather than stored, so any value already under the key is kept.
        if (trackParams != null) {
            intent.putExtra("com.poly.event.util.Intent.BUNDLE_KEY", trackParams);
        }
    }

    public static final void setTrackParams(Bundle bundle, TrackParams trackParams) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        if (trackParams != null) {
            bundle.putSerializable("com.poly.event.util.Intent.BUNDLE_KEY", trackParams);
        }
    }
}
