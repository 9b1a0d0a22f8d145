/*
 * Reads and writes two boolean preferences, pin mode and staff-only, both false until first
 * written. PinModeCallback writes them together when a mode is confirmed.
 */
package app.client.core.util;

import common.app.core.utils.PreferenceUtils;

/**
 * Device mode chosen on the PIN screen, kept in preferences.
 */
public class AppSettings {

    public static boolean isPinModeEnabled() {
        return PreferenceUtils.getBoolean("pref_pin_mode", false);
    }

    public static void setPinModeEnabled(boolean enabled) {
        PreferenceUtils.putBoolean("pref_pin_mode", enabled);
    }

    public static boolean isStaffOnly() {
        return PreferenceUtils.getBoolean("pref_staff_only", false);
    }

    public static void setStaffOnly(boolean staffOnly) {
        PreferenceUtils.putBoolean("pref_staff_only", staffOnly);
    }
}
