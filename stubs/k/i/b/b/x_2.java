// Stands for ExoPlayer's DefaultLoadControl (shrunk k.i.b.b.x).
package k.i.b.b;

public class x_2 {
}
