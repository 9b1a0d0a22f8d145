/*
 * Signs a user in by storing id, token, name, type and the entered email under fixed preference
 * keys, then starting MainActivity. UserInfo and ValidationUtils.isParent read these keys back.
 */
package app.client.core.util;

import android.content.Context;
import android.content.Intent;

import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.main.MainActivity;

import common.app.core.utils.PreferenceUtils;

/**
 * Keeps the signed-in user's session in preferences.
 */
public class SessionUtils {
    /**
     * Single shared instance; the class has no fields, so all session state lives in preferences.
     */
    public static final SessionUtils INSTANCE = new SessionUtils();

    public void login(Context context, UserEntity user, String email) {
        PreferenceUtils.putString("pref_user_id", user.getId());
        PreferenceUtils.putString("pref_user_tkn", user.getToken());
        PreferenceUtils.putString("pref_user_name", user.getName());
        PreferenceUtils.putString("pref_user_type", user.getUserType());
        PreferenceUtils.putString("pref_user_email", email);
        // The preferences are written before the activity starts, so MainActivity finds the
        // session already stored.
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
