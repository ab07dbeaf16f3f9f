/*
 * Hands out batches from one of two lists while the next batch is loaded into the other. The first
 * push fills list 0 and makes it current; later pushes replace the list that is not current. take
 * drains the current list from the front and, when it runs empty, switches lists and calls the
 * Listener, which is also called when take comes before any push. Both methods lock the instance,
 * so the callback runs under that lock.
 */
package com.poly.lite.module.nearby.widget;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Two alternating buffers: pushed data fills the idle buffer while items are
 * taken from the current one; the callback fires when the current one runs dry.
 */
public final class DualQueueBuffer<K> {
    private final SparseArray<List<K>> queues;
    private final Listener callback;
    private int currentIndex;

    public DualQueueBuffer(Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.queues = new SparseArray<>();
        // -1 means nothing has been pushed yet; after the first push the index is always 0 or 1.
        this.currentIndex = -1;
        this.queues.put(0, new ArrayList<>());
        this.queues.put(1, new ArrayList<>());
    }

    public final synchronized void push(List<? extends K> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<K> target;
        // Refilling only the idle list leaves items still being taken from the current one
        // untouched; a second push before a switch overwrites the first.
        if (this.currentIndex != -1) {
            switch(this.currentIndex) {
                case 0:
                    this.queues.get(1).clear();
                    target = this.queues.get(1);
                    target.addAll((Collection) list);
                    break;
                default:
                    this.queues.get(0).clear();
                    target = this.queues.get(0);
                    target.addAll((Collection) list);
            }
        } else {
            this.currentIndex = 0;
            target = this.queues.get(0);
            target.addAll((Collection) list);
        }

    }

    public final synchronized List<K> take(int number) {
        if (this.currentIndex == -1) {
            this.callback.onEmpty();
            return new ArrayList<>();
        } else {
            // Example: with 5 items and number 8, number is clamped to 5, the whole list is
            // returned, and the switch below happens.
            if (number > this.queues.get(this.currentIndex).size()) {
                number = this.queues.get(this.currentIndex).size();
            }

            ArrayList<K> result = new ArrayList<>();

            int i;
            for(i = 0; i < number; ++i) {
                result.add(this.queues.get(this.currentIndex).get(i));
            }

            for(i = 0; i < number; ++i) {
                this.queues.get(this.currentIndex).remove(result.get(i));
            }

            if (this.queues.get(this.currentIndex).isEmpty()) {
                this.currentIndex = this.currentIndex == 0 ? 1 : 0;
                this.callback.onEmpty();
            }

            return result;
        }
    }

    public interface Listener {
        void onEmpty();
    }
}
