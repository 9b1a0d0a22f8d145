// Stands for ExoPlayer's Util (shrunk k.i.b.b.o1.b0): the current looper and the device description.
package k.i.b.b.o1;

import android.os.Build;
import android.os.Looper;

public class b0_2 {
    public static final String e_4 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    public static Looper u() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
