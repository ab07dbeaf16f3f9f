/*
 * Completable that gives the same stored Throwable to each subscriber, through onSubscribe
 * followed by onError.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * Signals the given Throwable instance.
 */
public final class CompletableError extends Completable {

    /**
     * Kept as given and not null-checked here; every subscriber receives this same instance.
     */
    final Throwable error;

    public CompletableError(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.error(error, observer);
    }
}
