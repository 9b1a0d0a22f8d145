/*
 * Builds a Retrofit ApiService with Gson conversion. Callbacks are delivered on the main thread,
 * and the base URL is read once at construction, so a changed setting applies to the next factory.
 */
package app.main.core.network;

import android.os.Handler;
import android.os.Looper;

import au.com.dortelio.dubbocps.R;

import common.app.core.utils.PreferenceUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client on the base URL setting (preference pref_api_base_url, else the
 * api_base_url resource); answers are delivered on the main thread.
 */
public class ApiFactory {
    public final ApiService service;

    public ApiFactory() {
        // A saved pref_api_base_url wins over the resource; Retrofit requires the base URL to end
        // with a slash.
        String baseUrl = PreferenceUtils.getString("pref_api_base_url",
                PreferenceUtils.context().getString(R.string.api_base_url));
        // Callbacks are posted through this handler, so onResponse and onFailure may touch views
        // directly.
        Handler main = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
    }
}
