// Stands for ExoPlayer's AudioFocusManager (shrunk k.i.b.b.r): audio focus is never requested, so there is none to abandon.
package k.i.b.b;

public class r_2 {
    public Object c;

    public void a() {
    }
}
