/* Stand-in for RxAndroid's AndroidSchedulers under its short name: a() runs work on the main Looper. */
package u.b.l.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {

    public static Scheduler a() {
        Handler main = new Handler(Looper.getMainLooper());
        return Schedulers.from(main::post);
    }
}
