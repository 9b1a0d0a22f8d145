// Stands for ExoPlayer's DefaultRenderersFactory.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * The context is ignored here, while ExoPlayer's factory keeps it.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
