/*
 * Shared singleton Completable: for every subscriber it signals onSubscribe with an empty
 * disposable and then completes at once, doing no work and no scheduling.
 */
package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class CompletableEmpty extends Completable {

    public static final Completable INSTANCE = new CompletableEmpty();

    private CompletableEmpty() {
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        EmptyDisposable.complete(s);
    }
}
