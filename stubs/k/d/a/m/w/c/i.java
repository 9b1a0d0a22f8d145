// Stands for Glide's FitCenter transformation.
package k.d.a.m.w.c;

public class i {
}
