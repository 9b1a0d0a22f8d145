/* Stand-in for androidx's FragmentTransaction under its short names: h adds, j removes, i hides;
 * c commits at once. Fields: g added to the back stack, h back stack allowed, i its name. */
package r.o.d;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class z_2 {
    public final p_2 manager;
    public boolean g;
    public boolean h = true;
    public String i;
    final ArrayList<Integer> commands = new ArrayList<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();

    protected z_2(p_2 manager) {
        this.manager = manager;
    }

    public z_2 h(int containerViewId, Fragment fragment, String tag, int command) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        return op(command, fragment);
    }

    public z_2 j(Fragment fragment) {
        return op(3, fragment);
    }

    public z_2 i(Fragment fragment) {
        return op(4, fragment);
    }

    z_2 op(int command, Fragment fragment) {
        commands.add(command);
        fragments.add(fragment);
        return this;
    }

    public abstract int c();
}
