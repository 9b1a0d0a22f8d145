// Stands for ExoPlayer's PlaybackInfo (shrunk k.i.b.b.m0).
package k.i.b.b;

public class m0 {
    public final int state;

    public m0(int state) {
        this.state = state;
    }
}
