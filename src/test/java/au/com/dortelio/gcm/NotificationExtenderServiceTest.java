/*
 * Runs the push-notification service under Robolectric with a title, a body and an optional JSON
 * data payload, then checks that exactly one notification is posted and that firing its content
 * intent starts the screen chosen by the payload's action. The push helper clears the notification
 * manager first, so each call sees only its own notification, and it keeps that notification in a
 * field for later checks on title, text and channel. Some tests change global state between
 * pushes, and that state applies to every push after it in the same test: the screen-size
 * qualifier and the messaging-disabled preference.
 */
package au.com.dortelio.gcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import au.com.dortelio.ui.staffcommunications.diary.StaffDiaryActivity;
import common.app.core.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtenderServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Notification posted by the most recent push call; null until push has run.
     */
    private Notification posted;

    /**
     * Starts the service with one intent, sends the posted notification's pending intent and
     * returns the activity intent it launched, after asserting the component and the
     * open-from-push flag. A null data leaves the extra out entirely rather than setting it empty.
     */
    private Intent push(String data, Class<?> screen) throws Exception {
        // Without this, notifications left by an earlier push in the same test would make the size
        // check below count more than one.
        nm.cancelAll();
        Intent in = new Intent().putExtra("title", "Hello").putExtra("body", "Nap time");
        if (data != null) in.putExtra("data", data);
        // create() followed by startCommand(0, 1) drives onCreate and onStartCommand
        // synchronously, so the notification exists as soon as this returns.
        Robolectric.buildService(NotificationExtenderService.class, in).create().startCommand(0, 1);
        assertEquals(1, shadowOf(nm).size());
        posted = shadowOf(nm).getAllNotifications().get(0);
        // Sending the pending intent starts the activity through the application, so the launch is
        // read from the application shadow's queue.
        posted.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, screen), started.getComponent());
        // The default is false so that a missing flag fails the test.
        assertTrue(started.getBooleanExtra("intent_open_from_push", false));
        return started;
    }

    @Test
    public void pushPostsNotificationThatOpensItsScreen() throws Exception {
        Intent i = push("{\"action\":\"event\",\"id\":\"e7\"}", EventDetailActivity.class);
        assertEquals("e7", i.getStringExtra("intent_event_details"));
        assertEquals("Hello", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Nap time", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel must also exist in the manager, which means the service creates it before
        // posting on it.
        assertEquals("channel-01", posted.getChannelId());
        assertNotNull(nm.getNotificationChannel("channel-01"));
    }

    @Test
    public void childOpensDetailOnPhoneAndMainOnTablet() throws Exception {
        assertEquals("c1", push("{\"action\":\"child\",\"id\":\"c1\"}", ChildDetailActivity.class)
                .getStringExtra("intent_child_details"));
        // From here on the configuration reports a 600dp smallest width, so the second push gets
        // tablet behaviour: the child id still travels under the same extra, but the main screen
        // opens instead of the detail screen.
        RuntimeEnvironment.setQualifiers("sw600dp");
        assertEquals("c2", push("{\"action\":\"childprofile\",\"id\":\"c2\"}", MainActivity.class)
                .getStringExtra("intent_child_details"));
    }

    @Test
    public void tasksIdNamesThePage() throws Exception {
        // For the tasks action the id picks the screen; sleepcheck and roll both open the report
        // screen and differ only in the page string passed along.
        push("{\"action\":\"tasks\",\"id\":\"stafftasks\"}", StaffDiaryActivity.class);
        push("{\"action\":\"tasks\",\"id\":\"checklists\"}", ChecklistActivity.class);
        assertEquals(app.getString(R.string.sleep_check), push("{\"action\":\"tasks\",\"id\":\"sleepcheck\"}",
                ReportActivity.class).getStringExtra("intent_report_page"));
        assertEquals(app.getString(R.string.title_attendance), push("{\"action\":\"tasks\",\"id\":\"roll\"}",
                ReportActivity.class).getStringExtra("intent_report_page"));
    }

    @Test
    public void staffMessageFallsToBuySwapWhenMessagingDisabled() throws Exception {
        String msg = "{\"action\":\"staffmessage\",\"id\":\"m1\"}";
        assertEquals("m1", push(msg, MessageListActivity.class).getStringExtra("intent_program_detail"));
        // Written straight to preferences and never reset in this test, so the same staff message
        // now routes to the market item detail and carries its id under a different extra.
        PreferenceUtils.putBoolean("pref_staff_messaging_disabled", true);
        assertEquals("m1", push(msg, MarketItemDetailActivity.class).getStringExtra("intent_curriculum_program_id"));
        // A buyswap action with no id still opens the listing screen.
        push("{\"action\":\"buyswap\"}", MarketListingActivity.class);
    }

    @Test
    public void pushWithoutDataOpensSplash() throws Exception {
        push(null, SplashActivity.class);
    }
}
