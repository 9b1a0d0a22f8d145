/* Stand-in for androidx's SwipeRefreshLayout: only its refresh listener (h, B1 on refresh) is used. */
package androidx.swiperefreshlayout.widget;

public class SwipeRefreshLayout {

    public interface h {
        void B1();
    }
}
