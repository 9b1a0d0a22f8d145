// Stands for ExoPlayer's ExoPlayerImplInternal (shrunk k.i.b.b.d0): its own thread answers prepare (0) and release (7).
package k.i.b.b;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class d0 implements Handler.Callback {
    /** Stands for ExoPlayer's HandlerWrapper. */
    public static class Wrapper {
        public final Handler a;

        Wrapper(Handler a) {
            this.a = a;
        }

        public boolean c(int what) {
            return a.sendEmptyMessage(what);
        }
    }

    public final HandlerThread l = new HandlerThread("ExoPlayerImplInternal:Handler");
    public final Wrapper k_3;
    public boolean A;
    public Object source;

    public d0() {
        l.start();
        k_3 = new Wrapper(new Handler(l.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            source = msg.obj;
        } else if (msg.what == 7) {
            synchronized (this) {
                A = true;
                notifyAll();
            }
            l.quit();
        }
        return true;
    }
}
