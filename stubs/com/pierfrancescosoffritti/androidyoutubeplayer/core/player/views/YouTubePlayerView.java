// Stands for the android-youtube-player YouTubePlayerView: shows the id of the video its player loaded.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import k.a.a.a.b.e_2;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    /** Stands for the library's LegacyYouTubePlayerView holding the web player. */
    public static class Legacy {
        public final e_2 player;

        Legacy(e_2 player) {
            this.player = player;
        }

        public e_2 getYouTubePlayer$core_release() {
            return player;
        }
    }

    public final Legacy e;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView screen = new TextView(context);
        addView(screen);
        e = new Legacy(new e_2(screen));
    }
}
