// Stands for Glide's Executors: b is the direct executor.
package k.d.a.s;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor b = Runnable::run;
}
