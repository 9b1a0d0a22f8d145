// Stands for ExoPlayer's DefaultLoadErrorHandlingPolicy (shrunk k.i.b.b.n1.o).
package k.i.b.b.n1;

public class o_2 {
}
