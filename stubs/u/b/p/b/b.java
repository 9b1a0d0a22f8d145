/* Stand-in for RxJava's ObjectHelper under its short name. */
package u.b.p.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b {

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
