// Stands for ExoPlayer's DefaultRenderersFactory (shrunk k.i.b.b.z).
package k.i.b.b;

import android.content.Context;

public class z_2 {
    public z_2(Context context) {
    }
}
