/* Stand-in for RxJava's Observable under its short names; hands on to io.reactivex.Observable. */
package u.b;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

public final class d<T> {
    public final Observable<T> source;

    d(Observable<T> source) {
        this.source = source;
    }

    public static <T> d<T> c(Callable<? extends T> callable) {
        return new d<>(Observable.fromCallable(callable));
    }

    public d<T> h(Scheduler scheduler) {
        return new d<>(source.subscribeOn(scheduler));
    }

    public d<T> e(Scheduler scheduler) {
        return new d<>(source.observeOn(scheduler));
    }

    public u.b.m.b f(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Disposable> onSubscribe) {
        return new u.b.m.b(source.subscribe(onNext, onError, onComplete, onSubscribe));
    }
}
