/* Stand-in for androidx's FragmentManager: added fragments, the back stack (mBackStack) and pop
 * requests (enqueueAction with a PopBackStackState). */
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;
    public final FragmentActivity host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    /** Back stack records, oldest first. */
    public ArrayList<BackStackRecord> mBackStack;
    public Fragment requester;
    public boolean started;
    public boolean stateSaved;

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** The fragment added last to that container. */
    public Fragment findFragmentById(int containerId) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == containerId) {
                return added.get(i);
            }
        }
        return null;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public void enqueueAction(PopBackStackState request, boolean allowStateLoss) {
        // Runs the pop at once and never checks stateSaved; androidx queues it and throws after
        // saved state unless allowStateLoss is set.
        request.run();
    }

    void add(Fragment fragment) {
        fragment.host = host;
        fragment.mFragmentManager = this;
        added.add(fragment);
        fragment.onAttach(host);
        ViewGroup container = host.findViewById(fragment.containerId);
        View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (view != null) {
            fragment.mView = view;
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        if (started) {
            fragment.onStart();
        }
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        if (fragment.mView != null && fragment.mView.getParent() != null) {
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
        if (started) {
            fragment.onStop();
        }
        fragment.onDestroy();
        fragment.host = null;
        fragment.mView = null;
    }

    void show(Fragment fragment, boolean shown) {
        if (fragment.mView != null) {
            fragment.mView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** A pop request: flags POP_BACK_STACK_INCLUSIVE pops every record, 0 pops the last one. */
    public class PopBackStackState {
        public final String name;
        public final int id;
        public final int flags;

        public PopBackStackState(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }

        /**
         * Ignores name and id, unlike androidx, which pops back to the matching record.
         */
        void run() {
            do {
                if (mBackStack == null || mBackStack.isEmpty()) {
                    return;
                }
                mBackStack.remove(mBackStack.size() - 1).pop();
            } while ((flags & POP_BACK_STACK_INCLUSIVE) != 0);
        }
    }
}
