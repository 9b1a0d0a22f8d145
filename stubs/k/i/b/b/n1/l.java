// Stands for ExoPlayer's DefaultBandwidthMeter (shrunk k.i.b.b.n1.l): one per process, measures nothing.
package k.i.b.b.n1;

import android.content.Context;

public class l {
    public static l instance;

    public static synchronized l j(Context context) {
        if (instance == null) {
            instance = new l();
        }
        return instance;
    }

    /** Removes an event listener; none is ever added. */
    public void d(k.i.b.b.a1.a listener) {
    }
}
