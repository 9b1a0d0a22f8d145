/* Stand-in for RxJava's Schedulers under its short name: a_5 is the io scheduler. */
package u.b.r;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final Scheduler a_5 = Schedulers.io();
}
