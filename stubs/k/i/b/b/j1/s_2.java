// Stands for ExoPlayer's MediaSource (shrunk k.i.b.b.j1.s).
package k.i.b.b.j1;

public interface s_2 {
    /** Removes an event listener. */
    void c(k.i.b.b.a1.a listener);
}
