// Stands for ExoPlayer's ExoPlayerLibraryInfo.
package com.google.android.exoplayer2;

public class ExoPlayerLibraryInfo {
    public static String registeredModules() {
        return "goog.exo.core";
    }
}
