/* Stand-in for androidx's BackStackRecord: runs its operations on commit and undoes them when popped. */
package r.o.d;

import java.util.ArrayList;

public class a extends z_2 {

    public a(p_2 manager) {
        super(manager);
    }

    @Override
    public int c() {
        for (int n = 0; n < commands.size(); n++) {
            switch (commands.get(n)) {
                case 1: manager.add(fragments.get(n)); break;
                case 3: manager.remove(fragments.get(n)); break;
                case 4: manager.show(fragments.get(n), false); break;
            }
        }
        if (!g) {
            return -1;
        }
        if (manager.d_4 == null) {
            manager.d_4 = new ArrayList<>();
        }
        manager.d_4.add(this);
        return manager.d_4.size() - 1;
    }

    void pop() {
        for (int n = commands.size() - 1; n >= 0; n--) {
            switch (commands.get(n)) {
                case 1: manager.remove(fragments.get(n)); break;
                case 3: manager.add(fragments.get(n)); break;
                case 4: manager.show(fragments.get(n), true); break;
            }
        }
    }
}
