/* Stand-in for androidx's BackStackRecord: runs its operations on commit and undoes them when popped. */
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {

    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int commit() {
        // Runs the operations at once, unlike androidx, which schedules them; only add, remove and
        // hide have any effect here.
        for (int n = 0; n < commands.size(); n++) {
            switch (commands.get(n)) {
                case OP_ADD: manager.add(fragments.get(n)); break;
                case OP_REMOVE: manager.remove(fragments.get(n)); break;
                case OP_HIDE: manager.show(fragments.get(n), false); break;
            }
        }
        if (!mAddToBackStack) {
            return -1;
        }
        if (manager.mBackStack == null) {
            manager.mBackStack = new ArrayList<>();
        }
        manager.mBackStack.add(this);
        return manager.mBackStack.size() - 1;
    }

    void pop() {
        for (int n = commands.size() - 1; n >= 0; n--) {
            switch (commands.get(n)) {
                case OP_ADD: manager.remove(fragments.get(n)); break;
                case OP_REMOVE: manager.add(fragments.get(n)); break;
                case OP_HIDE: manager.show(fragments.get(n), true); break;
            }
        }
    }
}
