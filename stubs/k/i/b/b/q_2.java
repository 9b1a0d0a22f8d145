// Stands for ExoPlayer's AudioBecomingNoisyManager (shrunk k.i.b.b.q).
package k.i.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;

public class q_2 {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    public q_2(Context a) {
        this.a = a;
    }
}
