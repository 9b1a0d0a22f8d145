/*
 * Returns the stored user name, or an empty string when nobody has signed in.
 */
package app.main.core.utils;

import common.app.core.utils.PreferenceUtils;

/**
 * The signed-in user as kept in preferences by SessionUtils.login.
 */
public class UserInfo {

    public static String getFullName() {
        return PreferenceUtils.getString("pref_user_name", "");
    }
}
