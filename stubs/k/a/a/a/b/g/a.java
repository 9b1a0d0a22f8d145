// Stands for the android-youtube-player AbstractYouTubePlayerListener (shrunk k.a.a.a.b.g.a); h is onReady.
package k.a.a.a.b.g;

import k.a.a.a.b.e_2;

public abstract class a {
    public void h(e_2 player) {
    }
}
