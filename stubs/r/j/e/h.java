/*
 * Stand-in for androidx NotificationCompat.Builder: w the notification being filled (icon, flags),
 * d title, c text, f(flag, on) a flag, i sound, j big-text style, field f content intent, a() builds
 * a real android.app.Notification on the given channel.
 */
package r.j.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class h {
    public final Notification w = new Notification();
    public PendingIntent f;
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private Uri sound;
    private g style;

    public h(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void d(CharSequence title) {
        this.title = title;
    }

    public void c(CharSequence text) {
        this.text = text;
    }

    public void f(int flag, boolean on) {
        w.flags = on ? w.flags | flag : w.flags & ~flag;
    }

    public void i(Uri sound) {
        this.sound = sound;
    }

    public void j(g style) {
        this.style = style;
    }

    public Notification a() {
        Notification n = new Notification.Builder(context, channelId)
                .setSmallIcon(w.icon).setContentTitle(title).setContentText(text)
                .setSound(sound).setContentIntent(f)
                .setStyle(new Notification.BigTextStyle().bigText(style.bigText)).build();
        n.flags |= w.flags;
        return n;
    }
}
