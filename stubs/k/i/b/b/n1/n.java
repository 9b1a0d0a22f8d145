// Stands for ExoPlayer's DefaultHttpDataSourceFactory (shrunk k.i.b.b.n1.n).
package k.i.b.b.n1;

public class n {
    public n(String userAgent) {
    }
}
