/* Stand-in for androidx.core.app.NotificationCompat: its Builder and BigTextStyle. */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {

    /*
     * mNotification is the notification being filled (icon, flags), mContentIntent the content intent;
     * build() makes a real android.app.Notification on the given channel.
     */
    public static class Builder {
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private Uri sound;
        private BigTextStyle style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /**
         * Setters return void here, while androidx's return the Builder for chaining.
         */
        public void setContentTitle(CharSequence title) {
            this.title = title;
        }

        public void setContentText(CharSequence text) {
            this.text = text;
        }

        public void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        public void setSound(Uri sound) {
            this.sound = sound;
        }

        public void setStyle(BigTextStyle style) {
            this.style = style;
        }

        public Notification build() {
            // Always applies a BigTextStyle built from style, so build throws NullPointerException
            // unless setStyle was called; androidx needs no style.
            Notification n = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon).setContentTitle(title).setContentText(text)
                    .setSound(sound).setContentIntent(mContentIntent)
                    .setStyle(new Notification.BigTextStyle().bigText(style.bigText)).build();
            n.flags |= mNotification.flags;
            return n;
        }
    }

    /* bigText(text) sets the expanded text. */
    public static class BigTextStyle {
        CharSequence bigText;

        public void bigText(CharSequence text) {
            bigText = text;
        }
    }
}
