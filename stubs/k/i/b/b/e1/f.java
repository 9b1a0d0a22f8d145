// Stands for ExoPlayer's DefaultExtractorsFactory (shrunk k.i.b.b.e1.f).
package k.i.b.b.e1;

public class f {
}
