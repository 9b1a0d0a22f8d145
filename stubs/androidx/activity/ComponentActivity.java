/* Stand-in for androidx.activity.ComponentActivity: retains one object across configuration changes. */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    /** The retained holder; custom is what onRetainCustomNonConfigurationInstance returned. */
    public static final class NonConfigurationInstances {
        public Object custom;
    }

    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        NonConfigurationInstances holder = new NonConfigurationInstances();
        holder.custom = onRetainCustomNonConfigurationInstance();
        // Returned even when custom is null, where androidx can return null.
        return holder;
    }
}
