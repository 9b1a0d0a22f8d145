// Stands for the android-youtube-player YouTubePlayer (shrunk k.a.a.a.b.e): ready at once; a loaded video's id is shown on screen.
package k.a.a.a.b;

import android.widget.TextView;

import k.a.a.a.b.g.a;

public class e_2 {
    public final TextView screen;
    public boolean playing;

    public e_2(TextView screen) {
        this.screen = screen;
    }

    public boolean d(a listener) {
        listener.h(this);
        return true;
    }

    public void e(String videoId, float startSeconds) {
        screen.setText(videoId);
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
