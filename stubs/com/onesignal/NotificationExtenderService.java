/*
 * Stand-in for OneSignal's NotificationExtenderService: the push host's service that hands each
 * received push to the app's subclass. Each Intent it receives carries the push as plain extras:
 *   "title" (String) the push title, "body" (String) its text,
 *   "data" (String, optional) the push's additional data as a JSON object.
 * It builds an OSNotificationReceivedResult from them and calls onNotificationProcessing.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {
    public abstract boolean onNotificationProcessing(OSNotificationReceivedResult notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String data = intent.getStringExtra("data");
        try {
            // The boolean result is ignored, while OneSignal's service shows the notification
            // itself when it is false.
            onNotificationProcessing(new OSNotificationReceivedResult(intent.getStringExtra("title"), intent.getStringExtra("body"),
                    data == null ? null : new JSONObject(data)));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
