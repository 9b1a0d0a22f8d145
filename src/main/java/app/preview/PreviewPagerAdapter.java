package app.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.dortelio.ui.preview.PreviewFragment;

import r.o.d.p_2;
import r.o.d.u_2;

/**
 * One PreviewFragment per URL, in array order, with no page titles.
 */
public class PreviewPagerAdapter extends u_2 {

    public final String[] urls;

    public PreviewPagerAdapter(p_2 fm,
            String[] urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int c() {
        return urls.length;
    }

    @Override
    public Fragment m(int position) {
        // position must lie within urls. The URL reaches the fragment under "bundle_url".
        String url = urls[position];
        Fragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_url", url);
        fragment.A3(bundle);
        return fragment;
    }

    @Override
    public CharSequence e(int position) {
        return null;
    }
}
