/* Stand-in for RxJava's Disposable under its short name; hands on to io.reactivex's. */
package u.b.m;

import io.reactivex.disposables.Disposable;

public final class b implements Disposable {
    public final Disposable disposable;

    public b(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
