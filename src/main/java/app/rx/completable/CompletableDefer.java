/*
 * Completable that calls its supplier once per subscription and subscribes the observer directly
 * to the returned source, so each subscriber gets a freshly built source. A failure while getting
 * the source reaches the observer as an error instead of being thrown.
 */
package app.rx.completable;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Supplier;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * Wrap a supplier which provides a CompletableSource and subscribe to it
 * when a CompletableObserver subscribes to this Completable.
 */
public final class CompletableDefer extends Completable {

    final Supplier<? extends CompletableSource> supplier;

    public CompletableDefer(Supplier<? extends CompletableSource> supplier) {
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        CompletableSource completable;

        try {
            completable = java.util.Objects.requireNonNull(supplier.get(),
                    "The completableSupplier returned a null CompletableSource");
        }
        catch (Throwable e) {
            // Fatal errors are rethrown. Other failures, including a null from the supplier, reach
            // the observer as onSubscribe with an empty disposable followed by onError.
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        // Because this call is outside the try, an exception thrown by the source's own subscribe
        // propagates to the caller instead of being turned into onError here.
        completable.subscribe(observer);
    }
}
