// Stands for Glide's RequestManager: d() starts a bitmap request.
package k.d.a;

import android.content.Context;
import android.graphics.Bitmap;

public class i {
    private final Context context;

    i(Context context) {
        this.context = context;
    }

    public h<Bitmap> d() {
        return new h<>(context);
    }
}
