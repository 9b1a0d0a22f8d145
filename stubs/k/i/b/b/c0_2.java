// Stands for ExoPlayer's ExoPlayerImpl (shrunk k.i.b.b.c0): playback info, pending operations and the internal player.
package k.i.b.b;

import android.os.Handler;
import android.os.Looper;

public class c0_2 {
    public final d0 f = new d0();
    public final Handler e_4 = new Handler(Looper.getMainLooper());
    public boolean p;
    public int o;
    public m0 t;

    public m0 b(boolean resetPosition, boolean resetState, boolean resetError, int state) {
        return new m0(state);
    }

    public void o(m0 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        t = info;
    }
}
