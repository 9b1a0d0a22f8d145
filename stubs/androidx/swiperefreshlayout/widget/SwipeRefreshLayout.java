/* Stand-in for androidx's SwipeRefreshLayout: only its OnRefreshListener is used. */
package androidx.swiperefreshlayout.widget;

/**
 * Not a view here, unlike the real layout, which is a ViewGroup.
 */
public class SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }
}
