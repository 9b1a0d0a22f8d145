/* Stand-in for RxAndroid's AndroidSchedulers: mainThread() runs work on the main Looper. */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {

    public static Scheduler mainThread() {
        // Builds a new scheduler on every call, where RxAndroid returns one shared instance.
        Handler main = new Handler(Looper.getMainLooper());
        return Schedulers.from(main::post);
    }
}
