/*
 * Keeps one process-wide dispatcher that passes a string event to every registered listener. The
 * instance is created lazily by Companion.ensureInstance, which checks twice around a lock on the
 * class. getInstance on the class or on Companion leads there. Listeners sit in a plain list:
 * addListener skips duplicates, and notifyListeners calls them in registration order on the
 * caller's thread. A separate int state is stored only while the CountDownHelper instance reports
 * it is running, and isReady compares that state with 258.
 */
package com.poly.lite.helper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class EventDispatcher {
    private static EventDispatcher instance;

    public static final Companion Companion = new Companion(null);
    private List<EventListener> callbacks = new ArrayList<>();
    private int state;

    /** The one instance, made on first use (Kotlin callers ask here, Java callers through ensureInstance). */
    public static final EventDispatcher getInstance() {
        return Companion.ensureInstance();
    }

    public static final void setInstance(EventDispatcher eventDispatcher) {
        instance = eventDispatcher;
    }

    /**
     * While the countdown is not running, writes are dropped and state keeps its last accepted
     * value, which starts at 0.
     */
    public final void setState(int state) {
        if (CountDownHelper.Companion.getInstance().isRunning()) {
            this.state = state;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EventDispatcher getInstance() {
            return EventDispatcher.getInstance();
        }

        public final void setInstance(EventDispatcher eventDispatcher) {
            EventDispatcher.setInstance(eventDispatcher);
        }

        /**
         * The first unlocked check skips locking once the instance exists. The second check,
         * inside the lock, ensures that two threads racing on first use build only one dispatcher.
         */
        public final EventDispatcher ensureInstance() {
            if (EventDispatcher.instance == null) {
                synchronized (EventDispatcher.class) {
                    if (EventDispatcher.instance == null) {
                        Companion.setInstance(new EventDispatcher());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            EventDispatcher instance = EventDispatcher.instance;
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    public interface EventListener {
        void onEvent(String str);
    }

    /**
     * Duplicates are judged by equals through contains, so registering the same listener twice
     * leaves a single entry.
     */
    public final void addListener(EventListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    /**
     * True only after setState(258) was accepted while the countdown was running.
     */
    public final boolean isReady() {
        return this.state == 258;
    }

    /**
     * A listener that was never added is ignored.
     */
    public final void removeListener(EventListener eventListener) {
        if (CollectionsKt.indexOf(this.callbacks, eventListener) != -1) {
            TypeIntrinsics.asMutableCollection(this.callbacks).remove(eventListener);
        }
    }

    public final void notifyListeners(String str) {
        // Listeners must not add or remove listeners from inside onEvent, because the ArrayList
        // iterator then throws ConcurrentModificationException on its next step.
        Iterator<EventListener> it = this.callbacks.iterator();
        while (it.hasNext()) {
            it.next().onEvent(str);
        }
    }
}
