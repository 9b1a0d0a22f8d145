// Stands for ExoPlayer's ProgressiveMediaSource (shrunk k.i.b.b.j1.p); nothing is loaded from the Uri.
package k.i.b.b.j1;

import android.net.Uri;

import k.i.b.b.e1.f;
import k.i.b.b.n1.n;
import k.i.b.b.n1.o_2;

public class p_2 extends l {
    public p_2(Uri uri, n dataSourceFactory, f extractorsFactory, o_2 loadErrorPolicy, String customCacheKey,
               int continueLoadingCheckInterval, Object tag, Object drm) {
    }
}
