// Stands for ExoPlayer's BaseMediaSource (shrunk k.i.b.b.j1.l): keeps its event listeners.
package k.i.b.b.j1;

import android.os.Handler;

import java.util.ArrayList;

public abstract class l implements s_2 {
    public final ArrayList<k.i.b.b.a1.a> listeners = new ArrayList<>();

    public void i(Handler handler, k.i.b.b.a1.a listener) {
        listeners.add(listener);
    }

    @Override
    public void c(k.i.b.b.a1.a listener) {
        listeners.remove(listener);
    }
}
