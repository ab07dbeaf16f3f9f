package app.rx.completable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import reactive.Completable;
import reactive.CompletableObserver;

public final class CompletableEmpty extends Completable {

    /**
     * Shared instance; completes every subscriber at once.
     */
    public static final Completable INSTANCE = new CompletableEmpty();

    private CompletableEmpty() {
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        EmptyDisposable.complete(s);
    }
}
