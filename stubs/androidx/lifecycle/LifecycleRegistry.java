/* Stand-in for androidx.lifecycle's LifecycleRegistry, the lifecycle a fragment hands its observers to
 * (Fragment.mLifecycleRegistry): keeps the observers. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        // The observer is only stored, whereas androidx also ignores a duplicate observer and
        // brings a new one up to the current state.
        observers.add(observer);
    }
}
