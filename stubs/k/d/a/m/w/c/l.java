// Stands for Glide's DownsampleStrategy; c is CENTER_INSIDE.
package k.d.a.m.w.c;

public class l {
    public static final l c = new l();
}
