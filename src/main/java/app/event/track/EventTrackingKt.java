/*
 * Sends a named tracking event from an Activity, Fragment or IPageTrackNode by finding the
 * matching View or node and handing it to ViewTrackKt.trackEvent with optional TrackParams. Each
 * of these methods returns null instead of failing when the source is null or has no view to
 * track. The $default methods stand in for Kotlin default arguments. fragmentViewProperty hands
 * out a property delegate whose lifecycle owner is the fragment's view lifecycle owner.
 */
package app.event.track;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.track.ViewTrackKt;

import com.poly.event.core.IPageTrackNode;
import com.poly.event.core.TrackParams;

import kotlin.jvm.internal.Intrinsics;

public final class EventTrackingKt {
    /**
     * Tracks against the single child of the content view, so an activity whose content view holds
     * zero or several children yields null and trackEvent is not called.
     */
    public static final TrackParams trackActivity(Activity activity, String eventName, TrackParams params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        View view = EventTrackingKt.findContentChild(activity);
        if (view != null) {
            return ViewTrackKt.trackEvent(view, eventName, params);
        }
        return null;
    }

    public static /*synthetic*/ TrackParams trackActivity$default(Activity activity, String string, TrackParams trackParams, int mask, Object object) {
        // A set 2-bit in mask means the caller left out params, which then defaults to null; the
        // other $default helpers here use the same rule.
        if ((mask & 2) != 0) {
            trackParams = null;
        }
        return EventTrackingKt.trackActivity(activity, string, trackParams);
    }

    // Returns the only child of the activity's content view, or null if there is not exactly one.
    private static final View findContentChild(Activity activity) {
        View view = null;
        // A null activity gives a null view group, so childCount stays null and the method returns
        // null.
        ViewGroup viewGroup = activity != null ? (ViewGroup)activity.findViewById(16908290) : null;
        Integer childCount = viewGroup != null ? viewGroup.getChildCount() : null;
        if (childCount != null && childCount == 1) {
            view = viewGroup.getChildAt(0);
        } else if (childCount != null) {
            childCount.intValue();
        }
        return view;
    }

    /**
     * Uses the fragment's current view, which is null before the view is created or after it is
     * destroyed; in that case no event is tracked.
     */
    public static final TrackParams trackFragment(Fragment fragment, String eventName, TrackParams params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                return ViewTrackKt.trackEvent(view, eventName, params);
            }
        }
        return null;
    }

    public static /*synthetic*/ TrackParams trackFragment$default(Fragment fragment, String eventName, TrackParams params, int mask, Object object) {
        if ((mask & 2) != 0) {
            params = null;
        }
        return app.event.track.EventTrackingKt.trackFragment(fragment, eventName, params);
    }

    /**
     * Unlike the activity and fragment variants, the node itself is passed to trackEvent, so no
     * View lookup is involved.
     */
    public static final TrackParams trackNode(IPageTrackNode node, String eventName, TrackParams params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        TrackParams trackParams = node != null ? ViewTrackKt.trackEvent(node, eventName, params) : null;
        return trackParams;
    }

    public static /*synthetic*/ TrackParams trackNode$default(IPageTrackNode iPageTrackNode, String string, TrackParams trackParams, int mask, Object object) {
        if ((mask & 2) != 0) {
            trackParams = null;
        }
        return EventTrackingKt.trackNode(iPageTrackNode, string, trackParams);
    }

    public static final TrackParams trackView(View view) {
        // The params are left out, so a fresh object collects the values, as in the $default helpers
        // in this file.
        return ViewTrackKt.collectParams(view, null);
    }

    /**
     * The receiver is only null-checked and not stored; each call returns a new
     * FragmentTrackNodeProperty.
     */
    public static final <F extends Fragment> ViewProvider<F> fragmentViewProperty(F fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentTrackNodeProperty<F>();
    }
}
