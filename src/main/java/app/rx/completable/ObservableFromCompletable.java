/*
 * Observable of any element type that emits no items and passes on only the source completable's
 * completion or error. It does this through RxJava's internal FromCompletableObserver, wrapped
 * around the downstream observer.
 */
package app.rx.completable;


import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observer;

public final class ObservableFromCompletable<T> extends io.reactivex.rxjava3.core.Observable<T> {

    final CompletableSource source;

    public ObservableFromCompletable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCompletable.FromCompletableObserver<>(observer));
    }
}
