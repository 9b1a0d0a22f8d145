// Stands for ExoPlayer's PlaybackInfo.
package com.google.android.exoplayer2;

public class PlaybackInfo {
}
