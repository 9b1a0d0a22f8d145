/* Stand-in for androidx's FragmentTransaction: doAddOp adds, remove removes, hide hides; commit runs
 * at once. Fields: mAddToBackStack, mAllowAddToBackStack, mName. */
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    public static final int OP_ADD = 1, OP_REMOVE = 3, OP_HIDE = 4;
    public final FragmentManager manager;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;
    final ArrayList<Integer> commands = new ArrayList<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();

    protected FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int command) {
        // Nothing here checks that the fragment's tag or container id stays the same, whereas
        // androidx throws IllegalStateException when either would change.
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        return op(command, fragment);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(OP_REMOVE, fragment);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(OP_HIDE, fragment);
    }

    FragmentTransaction op(int command, Fragment fragment) {
        commands.add(command);
        fragments.add(fragment);
        return this;
    }

    public abstract int commit();
}
