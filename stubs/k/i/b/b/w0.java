// Stands for ExoPlayer's SimpleExoPlayer (shrunk k.i.b.b.w0): decodes nothing, keeps play-when-ready, window and position.
package k.i.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.List;

import k.i.b.b.j1.s_2;

public class w0 {
    /** Stands for the wake and wifi lock managers. */
    public static class Lock {
        public boolean a;
    }

    public final c0_2 c = new c0_2();
    public final Handler d;
    public final k.i.b.b.a1.a m_2;
    public final k.i.b.b.n1.l l;
    public final q_2 n;
    public final r_2 o = new r_2();
    public final Lock p = new Lock(), q = new Lock();
    public s_2 D;
    public List<Object> E;
    public Surface t;
    public boolean u, J;
    public boolean playWhenReady;
    public int window;
    public long position;

    public w0(Context context, z_2 renderers, k.i.b.b.l1.c trackSelector, x_2 loadControl, Object drm,
              k.i.b.b.n1.l bandwidthMeter, k.i.b.b.a1.a collector, k.i.b.b.o1.e_2 clock, Looper looper) {
        d = new Handler(looper);
        m_2 = collector;
        l = bandwidthMeter;
        n = new q_2(context);
    }

    /** Checks the calling thread; every call here comes from the main thread. */
    public void k() {
    }

    /** Removes surface callbacks; no surface is ever attached. */
    public void d() {
    }

    public void j(boolean playWhenReady, int focusCommand) {
        this.playWhenReady = playWhenReady;
    }

    public void Q0(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean I0() {
        return playWhenReady;
    }

    public void H0(int window, long position) {
        this.window = window;
        this.position = position;
    }

    public int P0() {
        return window;
    }

    public long getCurrentPosition() {
        return position;
    }
}
