// Stands for androidx's ViewPager: one adapter fragment per page, added to this view through the adapter's
// fragment manager; the current page and up to the offscreen limit on each side are kept.
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPager extends FrameLayout {
    public final SparseArray<Fragment> pages = new SparseArray<>();
    public FragmentPagerAdapter adapter;
    public Fragment primary;
    public int current, limit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffscreenPageLimit(int limit) {
        // The limit is not clamped here, whereas the real pager raises any limit below 1 to 1.
        this.limit = limit;
    }

    /** As on the first layout pass of the real pager, pages are made once the main thread is free. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        new Handler(Looper.getMainLooper()).post(this::populate);
    }

    public void setCurrentItem(int item) {
        current = item;
        populate();
    }

    public void populate() {
        BackStackRecord transaction = new BackStackRecord(adapter.mFragmentManager);
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - current) > limit) {
                // Out-of-range pages are removed here, whereas the real FragmentPagerAdapter only
                // detaches them and keeps their fragments.
                transaction.remove(pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        for (int position = Math.max(0, current - limit); position <= Math.min(adapter.getCount() - 1, current + limit); position++) {
            if (pages.get(position) == null) {
                Fragment page = adapter.getItem(position);
                page.setUserVisibleHint(false);
                transaction.doAddOp(getId(), page, "android:switcher:" + getId() + ":" + position, BackStackRecord.OP_ADD);
                pages.put(position, page);
            }
        }
        Fragment page = pages.get(current);
        if (page != primary) {
            if (primary != null) {
                primary.setUserVisibleHint(false);
            }
            page.setUserVisibleHint(true);
            primary = page;
        }
        transaction.commit();
    }
}
