/* Stand-in for ButterKnife's Utils under its short names: c finds, b casts, d finds and casts. */
package s.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c {

    public static View c(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T b(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }

    public static <T> T d(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
