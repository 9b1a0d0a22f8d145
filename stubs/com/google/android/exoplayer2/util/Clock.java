// Stands for ExoPlayer's Clock.
package com.google.android.exoplayer2.util;

/**
 * A class with no methods, whereas ExoPlayer's Clock is an interface whose DEFAULT reads system
 * time.
 */
public class Clock {
    public static final Clock DEFAULT = new Clock();
}
