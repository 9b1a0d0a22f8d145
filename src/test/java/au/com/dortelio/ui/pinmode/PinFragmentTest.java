/*
 * Robolectric tests of the PIN screen that SplashActivity shows first, run against a local
 * BackendServer seeded with one staff member. Every test must call open() before it touches the
 * fragment, because open() starts the backend and builds the activity, and stop() shuts that
 * backend after each test. The tests drive the fragment's own views (the PIN field, the submit
 * button, the editor action and the option rows). They then check the progress dialog, toasts,
 * alert dialogs, the next started activity and the values left in preferences and settings.
 * TestSupport.waitFor is used where a backend reply is awaited, and TestSupport.idle where it is
 * not.
 */
package au.com.dortelio.ui.pinmode;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.client.core.util.AppSettings;
import app.client.core.util.ValidationUtils;
import app.main.core.utils.UserInfo;
import au.com.dortelio.TestSupport;
import au.com.dortelio.dubbocps.R;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import backend.BackendServer;
import common.app.core.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PinFragmentTest {
    /**
     * Assigned only in open(), and stop() dereferences it, so every test has to call open().
     */
    private BackendServer backend;
    private SplashActivity activity;

    private PinFragment open() throws Exception {
        // The single staff entry has PIN 4711, id 9 and token t9, which makes 4711 the known PIN
        // and 0000 an unknown one in the tests below. The empty rooms and reports lists keep other
        // loads quiet.
        backend = TestSupport.startBackend("{\"staff\":[{\"pin\":\"4711\",\"id\":\"9\",\"token\":\"t9\","
                + "\"name\":\"Kim Ode\",\"userType\":\"admin\"}],\"rooms\":[],\"reports\":[]}");
        // setup() runs create, start and resume, so the fragment is in activity_container before
        // the lookup on the next line.
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cast assumes the splash activity's container holds a PinFragment straight after
        // setup.
        return (PinFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void knownPinSignsStaffInAndOpensMain() throws Exception {
        PinFragment pin = open();
        pin.edtPin.setText("4711");
        pin.rootView.findViewById(R.id.pin_btn_submit).performClick();
        // The dialog is already showing on the click itself, before any backend reply has arrived.
        assertTrue(activity.progressDialog.isShowing());
        // peekNextStartedActivity leaves the recorded launch in place, so getNextStartedActivity
        // on the next line still finds it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("9", PreferenceUtils.getString("pref_user_id", ""));
        assertEquals("t9", PreferenceUtils.getString("pref_user_tkn", ""));
        // The backend sent userType admin, yet the stored type is expected to be staff and the
        // user not to be a parent.
        assertEquals("staff", PreferenceUtils.getString("pref_user_type", ""));
        assertFalse(ValidationUtils.isParent());
        assertEquals("Kim Ode", UserInfo.getFullName());
    }

    @Test
    public void wrongPinDismissesProgressAndShowsMessage() throws Exception {
        PinFragment pin = open();
        pin.edtPin.setText("0000");
        // The keyboard's Done action is expected to submit the same way the button does.
        pin.edtPin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With a wrong PIN no activity starts, so the dialog being dismissed is the signal that
        // the reply was handled.
        TestSupport.waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.pin_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPinStopsAtValidation() throws Exception {
        PinFragment pin = open();
        pin.edtPin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.idle();
        assertEquals(activity.getString(R.string.error_field_required), pin.edtPin.getError().toString());
        // A null dialog means it was never created, so an empty PIN never reaches a request.
        assertNull(activity.progressDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void optionRowsOpenChooserAndStaffModeHidesOptionsOnPhone() throws Exception {
        PinFragment pin = open();
        // Default phone layout: the left button keeps its space but is hidden, and the logo takes
        // no space at all.
        assertEquals(View.INVISIBLE, pin.leftButton.getVisibility());
        assertEquals(View.GONE, pin.imvLogo.getVisibility());
        pin.rootView.findViewById(R.id.fr_pin_ll_room).performClick();
        assertEquals(activity.getString(R.string.room_check_in),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Lets work posted by the first click run before the second row is clicked.
        TestSupport.idle();
        pin.rootView.findViewById(R.id.fr_pin_ll_centre).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.staff_sign_in), shadowOf(dialog).getTitle().toString());
        // Confirming staff sign-in is expected to turn on both pin mode and staff-only, and on a
        // phone to hide the options row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(AppSettings.isPinModeEnabled() && AppSettings.isStaffOnly());
        assertEquals(View.GONE, pin.llOptions.getVisibility());
    }

    /**
     * The sw600dp qualifier makes resources resolve as they would on a tablet, which is why this
     * test expects the opposite of the phone test.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletShowsLogoAndKeepsOptionsInStaffMode() throws Exception {
        // Settings are written here before open() builds the activity, so PreferenceUtils is
        // initialised by hand first.
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
        AppSettings.setPinModeEnabled(true);
        AppSettings.setStaffOnly(true);
        PinFragment pin = open();
        assertEquals(View.VISIBLE, pin.imvLogo.getVisibility());
        assertEquals(View.VISIBLE, pin.llOptions.getVisibility());
    }
}
