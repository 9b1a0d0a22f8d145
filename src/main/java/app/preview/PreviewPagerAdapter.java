/*
 * Builds one preview page per URL in the array, so the page count is the array length. Each page
 * is a new PreviewFragment that gets its URL as a string argument under the key "bundle_url".
 */
package app.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import au.com.dortelio.ui.preview.PreviewFragment;

public class PreviewPagerAdapter extends FragmentPagerAdapter {

    public final String[] urls;

    public PreviewPagerAdapter(FragmentManager fm,
            String[] urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Fragment getItem(int position) {
        String url = urls[position];
        Fragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }
}
