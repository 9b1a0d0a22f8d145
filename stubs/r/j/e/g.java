/* Stand-in for androidx NotificationCompat.BigTextStyle: b(text) sets the expanded text. */
package r.j.e;

public class g {
    CharSequence bigText;

    public void b(CharSequence text) {
        bigText = text;
    }
}
