// Stands for ExoPlayer's SimpleExoPlayer: decodes nothing, keeps play-when-ready, window and position.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.List;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class SimpleExoPlayer {
    public static class WakeLockManager {
        public boolean stayAwake;
    }

    public static class WifiLockManager {
        public boolean stayAwake;
    }

    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public final Handler eventHandler;
    public final AnalyticsCollector analyticsCollector;
    public final DefaultBandwidthMeter bandwidthMeter;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WifiLockManager wifiLockManager = new WifiLockManager();
    public MediaSource mediaSource;
    public List<Object> currentCues;
    public Surface surface;
    public boolean ownsSurface, isPriorityTaskManagerRegistered;
    public boolean playWhenReady;
    public int window;
    public long position;

    /**
     * The renderers factory, track selector, load control, drm, clock and looper thread checks are
     * all dropped here.
     */
    public SimpleExoPlayer(Context context, Object renderersFactory, Object trackSelector, Object loadControl, Object drm,
                           DefaultBandwidthMeter bandwidthMeter, AnalyticsCollector analyticsCollector, Object clock, Looper looper) {
        eventHandler = new Handler(looper);
        this.analyticsCollector = analyticsCollector;
        this.bandwidthMeter = bandwidthMeter;
        audioBecomingNoisyManager = new AudioBecomingNoisyManager(context);
    }

    public void verifyApplicationThread() {
    }

    public void removeSurfaceCallbacks() {
    }

    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
        this.playWhenReady = playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        // There is no bounds check here, whereas ExoPlayer throws IllegalSeekPositionException for
        // a window outside a non-empty timeline.
        this.window = windowIndex;
        this.position = positionMs;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    public long getCurrentPosition() {
        // The position stays at the last seek, whereas ExoPlayer's position advances while
        // playing.
        return position;
    }
}
