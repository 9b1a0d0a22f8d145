// Stands for ExoPlayer's Clock (shrunk k.i.b.b.o1.e); a is the system clock.
package k.i.b.b.o1;

public class e_2 {
    public static final e_2 a = new e_2();
}
