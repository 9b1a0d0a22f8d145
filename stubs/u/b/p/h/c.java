/* Stand-in for RxJava's OpenHashSet under its short name, the set a disposable is put into. */
package u.b.p.h;

import io.reactivex.internal.util.OpenHashSet;

public final class c<T> {
    public final OpenHashSet<T> set = new OpenHashSet<>();

    public boolean a(T value) {
        return set.add(value);
    }
}
