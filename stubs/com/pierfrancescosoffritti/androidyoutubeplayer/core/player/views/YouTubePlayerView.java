// Stands for the android-youtube-player YouTubePlayerView: shows the id of the video its player loaded.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    public static class LegacyYouTubePlayerView {
        public final YouTubePlayer youTubePlayer;

        LegacyYouTubePlayerView(YouTubePlayer youTubePlayer) {
            this.youTubePlayer = youTubePlayer;
        }

        public YouTubePlayer getYouTubePlayer$core_release() {
            return youTubePlayer;
        }
    }

    public final LegacyYouTubePlayerView legacyTubePlayerView;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        // XML attributes such as autoPlay are not read here, while the library's view applies
        // them.
        super(context, attrs);
        TextView screen = new TextView(context);
        addView(screen);
        legacyTubePlayerView = new LegacyYouTubePlayerView(new YouTubePlayer(screen));
    }
}
