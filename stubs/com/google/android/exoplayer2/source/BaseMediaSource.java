// Stands for ExoPlayer's BaseMediaSource.
package com.google.android.exoplayer2.source;

import android.os.Handler;

public abstract class BaseMediaSource implements MediaSource {
    /**
     * The listener is dropped here rather than registered.
     */
    public void addEventListener(Handler handler, Object eventListener) {
    }

    @Override
    public void removeEventListener(Object eventListener) {
    }
}
