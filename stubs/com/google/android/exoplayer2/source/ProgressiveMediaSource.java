// Stands for ExoPlayer's ProgressiveMediaSource; nothing is loaded from the Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public class ProgressiveMediaSource extends BaseMediaSource {
    public ProgressiveMediaSource(Uri uri, Object dataSourceFactory, Object extractorsFactory, Object loadErrorPolicy,
                                  String customCacheKey, int continueLoadingCheckInterval, Object tag, Object drm) {
    }
}
