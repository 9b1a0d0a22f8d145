/* Stand-in for OneSignal's OSNotificationReceivedResult: the received push, its payload in field a. */
package k.l;

import org.json.JSONObject;

public class g1 {
    /** The push payload: d title, e body, f additional data (null when the push has none). */
    public static class Payload {
        public String d;
        public String e;
        public JSONObject f;
    }

    public final Payload a = new Payload();

    public g1(String title, String body, JSONObject data) {
        a.d = title;
        a.e = body;
        a.f = data;
    }
}
