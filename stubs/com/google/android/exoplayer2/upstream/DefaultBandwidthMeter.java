// Stands for ExoPlayer's DefaultBandwidthMeter: one per process, measures nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultBandwidthMeter {
    public static DefaultBandwidthMeter singletonInstance;

    public static synchronized DefaultBandwidthMeter getSingletonInstance(Context context) {
        if (singletonInstance == null) {
            singletonInstance = new DefaultBandwidthMeter();
        }
        return singletonInstance;
    }

    /**
     * Does nothing, while ExoPlayer's removeEventListener takes the listener off its event list.
     */
    public void removeEventListener(Object eventListener) {
    }
}
