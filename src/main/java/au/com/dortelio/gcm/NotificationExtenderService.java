/*
 * Turns each incoming OneSignal push into a locally built notification whose tap opens a screen
 * chosen from the payload. The payload's additional data supplies an action and an id. A switch
 * maps the action to a target activity and copies the id into an extra whose key depends on the
 * screen, with the splash screen as the fallback. The intent is then wrapped in a PendingIntent
 * and posted on a default-importance channel with the payload's title and body.
 */
package au.com.dortelio.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;

import app.client.core.util.ValidationUtils;

import java.util.Random;

import com.onesignal.OSNotificationReceivedResult;

import org.json.JSONObject;

public class NotificationExtenderService extends com.onesignal.NotificationExtenderService {
    @Override
    public boolean onNotificationProcessing(@NonNull OSNotificationReceivedResult notification) {
        Intent pushIntent = null;

        JSONObject jObject = notification.payload.additionalData;

        // A push with no custom data opens the splash screen.
        if (jObject == null) {
            pushIntent = new Intent(this, SplashActivity.class);
        } else {

            // Both keys default to the empty string, so a payload without an action reaches the
            // default branch and one without an id passes "" on as the extra.
            String action = jObject.optString("action", "");

            String actionId = jObject.optString("id", "");

            switch (action) {
                case "incidentreport":
                    pushIntent = new Intent(this, InjuryDetailActivity.class);
                    pushIntent.putExtra("intent_injury_child", actionId);
                    break;

                case "event":
                    pushIntent = new Intent(this, EventDetailActivity.class);
                    pushIntent.putExtra("intent_event_details", actionId);
                    break;

                case "medication":
                    pushIntent = new Intent(this, MedicationDetailActivity.class);
                    // The medication screen gets its id under the same key as the incident screen,
                    // plus an empty child name.
                    pushIntent.putExtra("intent_injury_child", actionId);
                    pushIntent.putExtra("intent_injury_child_name", "");
                    break;

                case "child":
                case "childprofile":
                    // Tablets open the main screen and phones the child detail screen; both
                    // receive the id under the same key.
                    if (getResources().getBoolean(R.bool.is_tablet)) {
                        pushIntent = new Intent(this, MainActivity.class);

                    } else {
                        pushIntent = new Intent(this, ChildDetailActivity.class);

                    }
                    pushIntent.putExtra("intent_child_details", actionId);
                    break;
                case "post":
                    pushIntent = new Intent(this, PostDetailActivity.class);
                    pushIntent.putExtra("intent_post_media", actionId);
                    break;
                case "tasks":
                    // Here the id picks a sub-screen rather than a record: "stafftasks" and
                    // "checklists" open their own screens, and any other value, including "",
                    // opens the report screen.
                    if (actionId.equals("stafftasks")) {
                        pushIntent = new Intent(this, StaffDiaryActivity.class);
                    } else if(actionId.equals("checklists")) {
                        pushIntent = new Intent(this, ChecklistActivity.class);
                    } else {
                        pushIntent = new Intent(this, ReportActivity.class);
                        String title;
                        // Only "sleepcheck" gets the sleep-check title; any other id, for example
                        // "attendance" or "", gets the attendance title as the report page extra.
                        if (actionId.equals("sleepcheck")) {
                            title = getString(R.string.sleep_check);
                        } else {
                            title = getString(R.string.title_attendance);
                        }

                        pushIntent.putExtra("intent_report_page", title);
                    }

                    break;
                case "staffmessage":
                    if (!ValidationUtils.isStaffMessagingDisabled()) {

                        pushIntent = new Intent(this, MessageListActivity.class);
                        pushIntent.putExtra("intent_program_detail", actionId);
                        pushIntent.putExtra("intent_open_from_push", true);
                        break;
                    }
                    // otherwise falls through to the buy/swap handling
                case "buyswap":
                    // A disabled staff message arrives here with its own id, so one with id "42"
                    // opens item detail 42, while an empty id shows the full listing.
                    if (actionId.isEmpty()) {
                        pushIntent = new Intent(this, MarketListingActivity.class);
                    } else {
                        pushIntent = new Intent(this, MarketItemDetailActivity.class);
                        pushIntent.putExtra("intent_curriculum_program_id", actionId);
                    }
                    break;
                default:
                    pushIntent = new Intent(this, SplashActivity.class);
                    break;
            }

        }

        // Every path through the branches above assigns pushIntent, so it is never null here.
        pushIntent.putExtra("intent_open_from_push", true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //Check for Android Oreo and create notification channel id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel-01";
            String channelName = "Maple Grove Kindergarten";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        pushIntent.putExtra("intent_open_from_push", true);


        String title = notification.payload.title;
        String message = notification.payload.body;

        // Intents for the same screen compare equal regardless of extras, so each notification's
        // id is also its request code: with FLAG_UPDATE_CURRENT a newer push to the same screen
        // then leaves the extras of an earlier pending notification as they were.
        int notificationId = new Random().nextInt(8999) + 1000;
        // nextInt(8999) + 1000 yields ids from 1000 to 9998, used both as request code and as
        // notification id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, pushIntent, PendingIntent
                .FLAG_UPDATE_CURRENT);


        // On Android O and later the channel's sound setting applies rather than this one.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel-01");

        //Set Multi-Line Notification
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The big text style shows the whole body when expanded, while the content text below is
        // the collapsed line.
        bigTextStyle.bigText(message);

        //Set Layout
        builder.mNotification.icon = R.drawable.ic_notification;
        builder.setContentTitle(title);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.setContentText(message);
        builder.setSound(sound);
        builder.setStyle(bigTextStyle);
        builder.mContentIntent = pendingIntent;
        // Each push posts under its own random id, so earlier notifications stay visible; two
        // pushes that draw the same number share an id, and the later one replaces the earlier.
        notificationManager.notify(notificationId, builder.build());
        // Returning true tells OneSignal the push was handled here, so it does not display its own
        // notification.
        return true;

    }


}
