// Stands for ExoPlayer's AnalyticsCollector: tracks media periods; nothing is decoded, so none are opened.
package com.google.android.exoplayer2.analytics;

import java.util.ArrayList;

import com.google.android.exoplayer2.util.Clock;

public class AnalyticsCollector {
    public static class MediaPeriodInfo {
        public Object mediaPeriodId;
        public int windowIndex;
    }

    public static class MediaPeriodQueueTracker {
        public final ArrayList<MediaPeriodInfo> mediaPeriodInfoQueue = new ArrayList<>();
    }

    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();

    public AnalyticsCollector(Clock clock) {
    }

    public void onMediaPeriodReleased(int windowIndex, Object mediaPeriodId) {
        // This only drops the matching entries, whereas the real collector also notifies its
        // listeners.
        mediaPeriodQueueTracker.mediaPeriodInfoQueue.removeIf(info -> info.windowIndex == windowIndex && info.mediaPeriodId == mediaPeriodId);
    }
}
