// Stands for ExoPlayer's AudioFocusManager: audio focus is never requested, so there is none to abandon.
package com.google.android.exoplayer2;

public class AudioFocusManager {
    public Object playerControl;

    public void abandonAudioFocus() {
    }
}
