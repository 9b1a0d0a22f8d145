/*
 * Static access to the default shared preferences. init must run before any getter or setter,
 * since they all use the preferences object it stores.
 */
package common.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings and session, in the default shared preferences.
 */
public final class PreferenceUtils {
    public static Context appContext;
    public static SharedPreferences preferences;

    public static void init(Context context) {
        // Keeps the application context rather than the caller, so a screen passed in is not held
        // on to.
        appContext = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public static Context context() {
        return appContext;
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, and the new value can be read from this
        // preferences object at once.
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
