// Stands for ExoPlayer's ExoPlayerLibraryInfo (shrunk k.i.b.b.e0).
package k.i.b.b;

public class e0 {
    public static String b() {
        return "goog.exo.core";
    }
}
