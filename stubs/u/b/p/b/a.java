/* Stand-in for RxJava's internal Functions under its short name: b the empty action, c the empty
 * consumer, d the missing-error consumer. */
package u.b.p.b;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a {
    public static final Action b = Functions.EMPTY_ACTION;
    public static final Consumer<Object> c = Functions.emptyConsumer();
    public static final Consumer<Throwable> d = Functions.ON_ERROR_MISSING;
}
