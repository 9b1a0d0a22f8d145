// Stands for androidx's FragmentPagerAdapter: getItem makes the fragment of a page, getCount counts pages, getPageTitle titles them.
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    public final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    /**
     * Abstract here, whereas the real PagerAdapter method is not abstract and returns null by
     * default.
     */
    public abstract CharSequence getPageTitle(int position);
}
