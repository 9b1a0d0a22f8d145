// Stands for Glide: d(context) gives the request manager.
package k.d.a;

import android.content.Context;

public class b {
    public static i d(Context context) {
        return new i(context);
    }
}
