/*
 * Property delegate that lazily creates one TrackModel per delegate and ties it to the owner's
 * lifecycle. getValue returns the cached model if there is one. Otherwise it builds a new model
 * and, unless the lifecycle is already DESTROYED, caches it, binds it to the view from provideView
 * and registers an observer. On ON_DESTROY that observer posts clearCache to the main thread, so
 * the next getValue builds and binds a fresh model.
 */
package com.poly.event.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.poly.event.core.TrackModel;

import app.track.ViewTrackKt;

import app.event.track.ViewProvider;
import app.event.track.TrackLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

abstract public class LifecycleTrackNodeProperty<R> implements ViewProvider<R> {

    private static final class ClearOnDestroyLifecycleObserver implements LifecycleObserver {

        private static final PrivateConstructorMarker companion = new PrivateConstructorMarker(null);

        @Deprecated
        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        private final LifecycleTrackNodeProperty<?> property;

        public ClearOnDestroyLifecycleObserver(LifecycleTrackNodeProperty<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");

            this.property = property;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy(final LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");

            // Posting instead of clearing at once lets reads made later in the same destroy
            // dispatch still get the cached model.
            mainHandler.post(() -> clearPropertyCache(this));
        }

        private static final void clearPropertyCache(ClearOnDestroyLifecycleObserver tmp0) {
            Intrinsics.checkNotNullParameter(tmp0, "");
            tmp0.property.clearCache();
        }
        private static final class PrivateConstructorMarker {
            private PrivateConstructorMarker() {
            }

            public PrivateConstructorMarker(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    abstract protected LifecycleOwner getLifecycleOwner(R thisRef);

    private TrackModel cachedModel;

    /**
     * Called by the destroy observer; afterwards the next getValue creates, caches and binds a new
     * model.
     */
    public void clearCache() {
        cachedModel = null;
    }

    @Override
    public TrackModel getValue(R thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        TrackModel cached = cachedModel;
        if (cached != null) {
            return cached;
        }

        Lifecycle lifecycle = getLifecycleOwner(thisRef).getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycleOwner(thisRef).lifecycle");

        TrackModel model = new TrackModel();
        // A destroyed lifecycle never sends ON_DESTROY to a newly added observer, so a model
        // cached here would never be cleared. The model is therefore returned unbound and
        // uncached, and each such call builds a new one.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            TrackLogger.debug$default(TrackLogger.INSTANCE, "Access to trackNode after Lifecycle is destroyed or hasn't created yet. The instance of trackNode will be not cached.", null, 2, null);
        } else {
            // cache will be cleared after lifecycle destroy
            lifecycle.addObserver(new ClearOnDestroyLifecycleObserver(this));
            cachedModel = model;
            // binding view [provideView] and track node
            ViewTrackKt.setTrackModel(provideView(thisRef), model);
        }
        return model;
    }
}
