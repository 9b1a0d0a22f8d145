// Stands for ExoPlayer's ExoPlayerImpl: playback info, pending operations and the internal player.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

public class ExoPlayerImpl {
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal();
    public final Handler eventHandler = new Handler(Looper.getMainLooper());
    public boolean hasPendingPrepare;
    public int pendingOperationAcks;
    public PlaybackInfo playbackInfo;

    public PlaybackInfo getResetPlaybackInfo(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        // All arguments are ignored here, whereas ExoPlayer builds the reset info from them and
        // from the current state.
        return new PlaybackInfo();
    }

    public void updatePlaybackInfo(PlaybackInfo playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        this.playbackInfo = playbackInfo;
    }
}
