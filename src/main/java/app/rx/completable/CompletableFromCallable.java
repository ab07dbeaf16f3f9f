package app.rx.completable;

import disposable.Disposable;

import exceptions.Exceptions;

import java.util.concurrent.Callable;

import plugins.RxPlugins;

import reactive.Completable;
import reactive.CompletableObserver;

public final class CompletableFromCallable extends Completable {

    final Callable<?> callable;

    public CompletableFromCallable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The observer gets a disposable before the call runs, so it can cancel while the callable
        // executes.
        Disposable d = io.reactivex.rxjava3.disposables.ua5a4_2.ꖬ();
        observer.onSubscribe(d);
        try {
            // The return value is ignored; only normal completion or a throw matters.
            callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // After disposal the error can no longer reach the observer, so it goes to the global
            // handler.
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxPlugins.onError(e);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
