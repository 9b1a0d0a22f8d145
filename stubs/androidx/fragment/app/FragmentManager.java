/* Stand-in for androidx's FragmentManager under its short names: added fragments, the back stack (d_4)
 * and pop requests (A with an h). */
package r.o.d;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class p_2 {
    public final FragmentActivity host;
    public final ArrayList<Fragment> added = new ArrayList<>();
    /** Back stack records, oldest first. */
    public ArrayList<a> d_4;
    public Fragment requester;
    public boolean started;
    public boolean stateSaved;

    public p_2(FragmentActivity host) {
        this.host = host;
    }

    /** The fragment added last to that container. */
    public Fragment H(int containerId) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == containerId) {
                return added.get(i);
            }
        }
        return null;
    }

    public boolean S() {
        return stateSaved;
    }

    public void A(h request, boolean allowStateLoss) {
        request.run();
    }

    void add(Fragment fragment) {
        fragment.host = host;
        fragment.v = this;
        added.add(fragment);
        fragment.R2(host);
        ViewGroup container = host.findViewById(fragment.containerId);
        View view = fragment.X2(LayoutInflater.from(host), container, null);
        if (view != null) {
            fragment.mView = view;
            container.addView(view);
            fragment.o3(view, null);
        }
        if (started) {
            fragment.k3();
        }
    }

    void remove(Fragment fragment) {
        added.remove(fragment);
        if (fragment.mView != null && fragment.mView.getParent() != null) {
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
        if (started) {
            fragment.n3();
        }
        fragment.g3();
        fragment.host = null;
        fragment.mView = null;
    }

    void show(Fragment fragment, boolean shown) {
        if (fragment.mView != null) {
            fragment.mView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** A pop request: flags 1 pops every record, 0 pops the last one. */
    public class h {
        public final String name;
        public final int id;
        public final int flags;

        public h(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }

        void run() {
            do {
                if (d_4 == null || d_4.isEmpty()) {
                    return;
                }
                d_4.remove(d_4.size() - 1).pop();
            } while ((flags & 1) != 0);
        }
    }
}
