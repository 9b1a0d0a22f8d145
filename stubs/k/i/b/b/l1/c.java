// Stands for ExoPlayer's DefaultTrackSelector (shrunk k.i.b.b.l1.c).
package k.i.b.b.l1;

public class c {
}
