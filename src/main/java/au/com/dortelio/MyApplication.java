/*
 * Application start-up. It initialises PreferenceUtils with the application, then creates the
 * analytics and storage clients kept in its fields.
 */
package au.com.dortelio;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.app.core.utils.PreferenceUtils;

import com.google.firebase.storage.FirebaseStorage;

/**
 * Holds the analytics and storage clients that screens and upload services reach through the
 * application.
 */
public class MyApplication extends Application {
    public FirebaseAnalytics mAnalytics;
    public FirebaseStorage mStorage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the clients are created, so preference helpers are ready for anything the
        // app starts afterwards.
        PreferenceUtils.init(this);
        mAnalytics = FirebaseAnalytics.getInstance(this);
        mStorage = new FirebaseStorage(this);
    }
}
