// Stands for ExoPlayer's AudioBecomingNoisyManager.
package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;

public class AudioBecomingNoisyManager {
    public final Context context;
    public BroadcastReceiver receiver;
    public boolean receiverRegistered;

    /**
     * This stub takes only a Context, unlike ExoPlayer's constructor, which also takes a handler
     * and listener.
     */
    public AudioBecomingNoisyManager(Context context) {
        this.context = context;
    }
}
