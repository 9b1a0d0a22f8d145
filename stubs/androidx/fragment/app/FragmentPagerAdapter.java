// Stands for androidx's FragmentPagerAdapter (shrunk r.o.d.u): m makes the fragment of a page, c counts pages, e titles them.
package r.o.d;

import androidx.fragment.app.Fragment;

public abstract class u_2 {
    public final p_2 fm;

    public u_2(p_2 fm) {
        this.fm = fm;
    }

    public abstract Fragment m(int position);

    public abstract int c();

    public abstract CharSequence e(int position);
}
