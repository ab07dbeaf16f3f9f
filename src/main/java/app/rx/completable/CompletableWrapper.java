/*
 * Turns any CompletableSource into a Completable so the Completable operators apply; each
 * subscription goes straight to the source with no extra handling.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * A wrapper of a real CompletableSource to "Completable".
 */
public final class CompletableWrapper extends Completable {

    final CompletableSource source;

    public CompletableWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
