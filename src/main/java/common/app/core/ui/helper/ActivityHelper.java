/*
 * Holds the activity passed in at construction.
 */
package common.app.core.ui.helper;

import android.app.Activity;

/**
 * Keeps the screen it helps.
 */
public class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
