// Stands for the android-youtube-player YouTubePlayer: ready at once; a loaded video's id is shown on screen.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayer {
    public final TextView screen;

    public YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        // Calls onReady at once on every add, while the library waits until the player has loaded.
        listener.onReady(this);
        return true;
    }

    public void loadVideo(String videoId, float startSeconds) {
        screen.setText(videoId);
    }

    public void pause() {
    }
}
