/*
 * Sends events raised from views to the registered providers, and keeps a track model on each view
 * in a view tag. trackEvent gathers params through collectParams by walking upward from a View or
 * ITrackModel. It then merges the Tracker's supplied params, builds a debug log when tracking is
 * enabled, and calls each enabled provider in list order.
 */
package app.track;

import android.view.View;

import com.poly.lite.R;
import com.poly.event.core.IPageTrackNode;
import com.poly.event.core.ITrackModel;
import com.poly.event.core.ITrackNode;
import com.poly.event.core.TrackParams;

import app.event.track.PageResolver;
import app.event.track.TrackLogger;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Helper functions for view tracking.
 */
public final class ViewTrackKt {

    /**
     * Track an event from an object with optional params.
     * For views and track models, params are collected from the track hierarchy, then dispatched to all
     * enabled TrackProviders.
     *
     * @param view      The object that triggered the event
     * @param eventName Event name
     * @param params    Optional params to start from
     * @return The params passed to the providers, or the given params if nothing was tracked
     */
    public static final TrackParams trackEvent(Object view, String eventName, TrackParams params) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Tracker.Companion tracker = Tracker.INSTANCE;

        // Returns before any collection when no provider exists, handing back the caller's params
        // untouched, which may be null.
        if (tracker.getProviders().isEmpty()) {
            TrackLogger.debug$default(TrackLogger.INSTANCE, "Try track event " + eventName + ", but the providers is Empty.", null, 2, null);
            return params;
        }

        // Only Views and track models get the hierarchy walk. Any other object uses the given
        // params as they are.
        TrackParams trackParams = view instanceof View || view instanceof ITrackModel
                ? collectParams(view, params)
                : params;

        // Reached only for a non-View, non-model object passed with null params, because
        // collectParams never returns null. Nothing is sent to providers in that case.
        if (trackParams == null) {
            return params;
        }

        Function0<TrackParams> paramsProvider = tracker.getParamsProvider();
        if (paramsProvider != null) {
            trackParams.merge(paramsProvider.invoke());
        }

        StringBuilder stringBuilder = null;

        // The log text is built only while tracking is enabled. A null builder makes every later
        // append and the final debug call skip.
        if (tracker.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append("\nonEvent：" + eventName);
            stringBuilder = sb;
            for (Map.Entry<String, String> entry : trackParams) {
                sb.append("\n" + entry.getKey() + " = " + entry.getValue());
            }
        }

        for (TrackProvider provider : Tracker.INSTANCE.getProviders()) {
            // A disabled provider is skipped but noted in the log, so the debug output still lists
            // every provider.
            if (!provider.isEnabled()) {
                if (stringBuilder != null) {
                    stringBuilder.append("\nTry track event " + eventName + ", but the provider is disabled.");
                }
                continue;
            }

            if (stringBuilder != null) {
                stringBuilder.append("\nTry track event " + eventName + " with provider " + provider.getName() + ".");
            }

            provider.track(eventName, trackParams);
        }

        if (stringBuilder != null) {
            stringBuilder.append("\n------------------------------------------------------");
            TrackLogger.debug$default(TrackLogger.INSTANCE, stringBuilder.toString(), null, 2, null);
        }

        // Returns the merged params even when every provider was disabled.
        return trackParams;
    }

    /**
     * Walks from the start object toward the root, letting each node add its params to one shared
     * TrackParams. With null params an empty one is created; a given one is filled in place.
     * Example: button, then parent layout, then content root, then the hosting page, then its
     * referrer, until some node yields null.
     */
    public static final TrackParams collectParams(Object view, TrackParams params) {
        TrackParams paramsTmp = params != null ? params : new TrackParams();
        Object current = view;

        while (current != null) {
            if (current instanceof View) {
                View v = (View) current;
                // Reaching the content root ends the view-tree climb, and the walk continues from
                // the page that hosts this view.
                if (android.R.id.content == v.getId()) {
                    // Reached the content root: continue from the page hosting this view
                    current = PageResolver.resolvePage((View) v);
                    if (current instanceof IPageTrackNode) {
                        ((IPageTrackNode) current).fillTrackParams(paramsTmp);
                        current = ((IPageTrackNode) current).referrerTrackNode();
                    } else {
                        // With no page found there is nothing above the content root to read, so
                        // the walk stops.
                        current = null;
                    }
                } else {
                    ITrackModel trackModel = getTrackModel((View) v);
                    if (trackModel != null) {
                        trackModel.fillTrackParams(paramsTmp);
                    }
                    // A view without a track model adds nothing, but the walk still climbs. A
                    // parent that is neither a View nor a track node ends the loop at the last
                    // branch.
                    current = v.getParent();
                }
            } else if (current instanceof ITrackNode) {
                ((ITrackNode) current).fillTrackParams(paramsTmp);
                current = ((ITrackNode) current).parentTrackNode();
            } else if (current instanceof IPageTrackNode) {
                ((IPageTrackNode) current).fillTrackParams(paramsTmp);
                current = ((IPageTrackNode) current).referrerTrackNode();
            } else {
                current = null;
            }
        }

        return paramsTmp;
    }

    public static final void setTrackModel(View view, ITrackModel trackModel) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Uses a dedicated tag key, so the model does not touch the view's plain tag. Passing null
        // clears it.
        view.setTag(R.id.tag_id_track_model, trackModel);
    }

    public static final ITrackModel getTrackModel(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Object tagObj = view.getTag(R.id.tag_id_track_model);
        // A missing value, or anything else stored under this key, reads as null.
        return tagObj instanceof ITrackModel ? (ITrackModel) tagObj : null;
    }
}
