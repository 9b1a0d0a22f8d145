/* Stand-in for OneSignal's OSNotificationReceivedResult: the received push. */
package com.onesignal;

import org.json.JSONObject;

/**
 * Carries only title, body and additionalData; OneSignal's result also has isAppInFocus and
 * restoring.
 */
public class OSNotificationReceivedResult {
    /** additionalData is null when the push has none. */
    public static class OSNotificationPayload {
        public String title;
        public String body;
        public JSONObject additionalData;
    }

    public final OSNotificationPayload payload = new OSNotificationPayload();

    public OSNotificationReceivedResult(String title, String body, JSONObject data) {
        payload.title = title;
        payload.body = body;
        payload.additionalData = data;
    }
}
