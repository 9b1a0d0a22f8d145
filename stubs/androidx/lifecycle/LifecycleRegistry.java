/* Stand-in for the lifecycle a fragment hands its observers to (Fragment.T): keeps the observers. */
package androidx.fragment.app;

import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;

public class FragmentLifecycle {
    public final List<LifecycleObserver> observers = new ArrayList<>();

    public void a(LifecycleObserver observer) {
        observers.add(observer);
    }
}
