// Stands for Glide's GlideException (shrunk k.d.a.m.u.r).
package k.d.a.m.u;

public class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
