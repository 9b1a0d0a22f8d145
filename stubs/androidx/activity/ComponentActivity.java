/* Stand-in for androidx.activity.ComponentActivity: retains one object (E2) across configuration changes. */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    /** The retained holder; a is what E2 returned. */
    public static final class b {
        public Object a;
    }

    public Object E2() {
        return null;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        b holder = new b();
        holder.a = E2();
        return holder;
    }
}
