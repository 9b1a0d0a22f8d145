// Stands for ExoPlayer's Util: the current looper and the device description.
package com.google.android.exoplayer2.util;

import android.os.Build;
import android.os.Looper;

public class Util {
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
