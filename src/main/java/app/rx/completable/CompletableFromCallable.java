/*
 * Completable that runs the callable on the subscribing thread for each subscriber and ignores its
 * return value. It completes or errors depending on whether the call threw.
 */
package app.rx.completable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class CompletableFromCallable extends Completable {

    final Callable<?> callable;

    public CompletableFromCallable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The disposable is handed out before the call so the observer can dispose during it;
        // after that, no signal is sent to an observer that has disposed.
        Disposable d = Disposable.empty();
        observer.onSubscribe(d);
        try {
            callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // An error raised after disposal has no observer left to receive it, so it goes to
                // the global RxJava error handler.
                RxJavaPlugins.onError(e);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
