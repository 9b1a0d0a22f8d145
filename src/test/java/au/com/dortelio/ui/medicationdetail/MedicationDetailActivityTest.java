/*
 * Tests the medication detail screen against a local backend: staff viewing a medication and
 * recording a signed administration, a parent signing, validation order, a refused update, and
 * loading by id. open seeds the backend with a staff user (PIN 1111), a parent user (PIN 2222) and
 * the medication, logs in through the PIN check, then shows the screen with the medication entity.
 * show can be called again later; it replaces the activity and fragment fields. Submitting starts
 * one SignatureUploadService per signature, which Robolectric only records, so runUploads runs
 * each one by hand before the screen sends its update to the backend.
 */
package au.com.dortelio.ui.medicationdetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.client.core.util.SessionUtils;
import app.main.core.network.ApiFactory;
import au.com.dortelio.TestSupport;
import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.view.SignatureView;
import backend.BackendServer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MedicationDetailActivityTest {
    /**
     * Single-quoted JSON, parsed by Gson here and by the backend seed. It holds two scheduled
     * doses (the second with only a time), one past administration, two media names and empty
     * signature strings.
     */
    private static final String MED = "{'id':'m1','medicationName':'Panadol','lastAdministered':'16/12/2026 08:00',"
            + "'expiryDate':'01/2027','comments':'after food','mediaUrl':'a.jpg,b.jpg','parent':'Pat Moe','parentSignature':'',"
            + "'dateAdded':{'date':'2026-12-15T09:05:00'},'tobeAdministered':[{'time':'12:00','dosage':'5ml',"
            + "'method':'oral'},{'time':'18:00'}],'medicationAdministered':[{'dateTime':'16/12/2026 08:00',"
            + "'staffName':'Ann Lee','witness':'Bo Ray','staffSignature':'','witnessSignature':''}]}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned only in open; every test calls open first, so stop() always has a backend to stop.
     */
    private BackendServer backend;
    private MedicationDetailActivity activity;
    private MedicationDetailFragment fragment;

    private void open(String pin, String medication) throws Exception {
        MedicationEntity entity = new Gson().fromJson(medication, MedicationEntity.class);
        backend = TestSupport.startBackend("{'staff':[{'pin':'1111','id':'5','token':'tk5','name':'Ann Lee',"
                + "'userType':'staff'},{'pin':'2222','id':'7','token':'tk7','name':'Pat Moe','userType':'parent'}],"
                + "'medications':{'" + entity.getId() + "':" + medication + "}}");
        // checkPin runs synchronously and its body becomes the session; activities started during
        // login are cleared so the later launch checks see only this screen's launches.
        SessionUtils.INSTANCE.login(Robolectric.buildActivity(Activity.class).create().get(), new ApiFactory().service.checkPin(pin).execute().body(), "");
        shadowOf(app).clearNextStartedActivities();
        show(new Intent().putExtra("BUNDLE_MEDICATION", entity));
    }

    private void show(Intent intent) {
        // setClass makes any given intent target this screen; setup runs the lifecycle and idle
        // flushes work posted during it.
        activity = Robolectric.buildActivity(MedicationDetailActivity.class, intent.setClass(app, MedicationDetailActivity.class)).setup().get();
        fragment = activity.fragment;
        TestSupport.idle();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static void sign(SignatureView view) {
        // A down event followed by a move draws a stroke, which is enough for the pad to count as
        // signed.
        view.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 80, 40, 0));
    }

    private void submit() {
        activity.rightButton.performClick();
        TestSupport.idle();
    }

    private void fillAndSubmit() {
        // Fills every required field and signs both pads, so validation passes and two uploads
        // start: staff and witness.
        fragment.edtTime.setText("16/12/2026 02:30 PM");
        fragment.edtDosage.setText("5ml");
        fragment.edtMethod.setText("oral");
        fragment.edtWitnessName.setText("Bo Ray");
        sign(fragment.svStaff);
        sign(fragment.svWitness);
        submit();
    }

    /**
     * Runs exactly count recorded upload services by hand through handleIntent, then requires that
     * none are left, so the number of uploads is checked exactly.
     */
    private void runUploads(int count) {
        for (int i = 0; i < count; i++) {
            Intent upload = shadowOf(app).getNextStartedService();
            assertEquals(SignatureUploadService.class.getName(), upload.getComponent().getClassName());
            Robolectric.buildIntentService(SignatureUploadService.class, upload).create().handleIntent();
        }
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void staffSeesMedicationAndRecordsSignedAdministration() throws Exception {
        open("1111", MED);
        assertEquals("Panadol", fragment.tvName.getText().toString());
        assertEquals("01/2027", fragment.tvExpiry.getText().toString());
        assertEquals(View.VISIBLE, fragment.llComments.getVisibility());
        // Two scheduled doses are listed, with the separator shown on every row except the last.
        assertEquals(2, fragment.llAdministered.getChildCount());
        assertEquals(View.VISIBLE, fragment.llAdministered.getChildAt(0).findViewById(R.id.medication_admin_detail_sep).getVisibility());
        assertEquals(View.GONE, fragment.llAdministered.getChildAt(1).findViewById(R.id.medication_admin_detail_sep).getVisibility());
        View done = fragment.llStaffAdmin.getChildAt(0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.medication_admin_imv_witness_sign).getVisibility());
        assertEquals("Bo Ray", ((TextView) done.findViewById(R.id.medication_admin_tv_witness_name)).getText().toString());
        assertEquals(View.GONE, fragment.svParentSign.getVisibility());
        // Staff do not see the parent signature pad; the parent line adds dateAdded reformatted,
        // so 2026-12-15T09:05:00 becomes 2026/12/15 09:05 AM.
        assertEquals("Pat Moe 2026/12/15 09:05 AM", fragment.tvParentName.getText().toString());

        // The second media thumbnail opens the preview at position 1.
        fragment.mediaView.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("intent_preview_media_post", -1));

        fragment.edtTime.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 11 is December; with 14:30 from the time
        // picker, the field reads 16/12/2026 02:30 PM.
        date.updateDate(2026, 11, 16);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        assertEquals("16/12/2026 02:30 PM", fragment.edtTime.getText().toString());
        TestSupport.idle();

        fillAndSubmit();
        // The progress dialog stays up while the two signature uploads are pending.
        assertTrue(activity.progressDialog.isShowing());
        runUploads(2);
        TestSupport.waitFor(activity::isFinishing);
        JsonObject record = backend.data.getAsJsonObject("medications").getAsJsonObject("m1")
                .getAsJsonArray("medicationAdministered").get(1).getAsJsonObject();
        // Signature URLs contain generated names, so they are removed and checked separately: the
        // staff URL must use https and differ from the witness URL, and the rest must match
        // exactly.
        String staffSign = record.remove("staffSignature").getAsString();
        assertTrue(staffSign.startsWith("https://"));
        assertNotEquals(staffSign, record.remove("witnessSignature").getAsString());
        assertEquals(JsonParser.parseString("{'dateTime':'16/12/2026 02:30 PM','dosage':'5ml','method':'oral',"
                + "'staffName':'Ann Lee','witness':'Bo Ray'}"), record);
        assertEquals(app.getString(R.string.medication_updated), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void staffSubmitStopsAtFirstEmptyFieldThenAtMissingSignature() throws Exception {
        open("1111", MED);
        fragment.edtTime.setText("16/12/2026 02:30 PM");
        // With only the time filled, the first missing field, dosage, gets the required error and
        // nothing is sent.
        submit();
        assertEquals(app.getString(R.string.error_field_required), fragment.edtDosage.getError().toString());
        fragment.edtDosage.setText("5ml");
        fragment.edtMethod.setText("oral");
        fragment.edtWitnessName.setText("Bo Ray");
        sign(fragment.svStaff);
        // All fields are filled but only the staff pad is signed, so a toast asks for a signature
        // and no upload service is started.
        submit();
        assertEquals(app.getString(R.string.must_sign_signature), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void parentSignsUnsignedMedication() throws Exception {
        // A parent opening a medication with no media and no expiry sees neither of them, gets no
        // administration input and does get the signature pad.
        open("2222", "{'id':'m2','medicationName':'Zyrtec','dateAdded':{'date':'2026-12-15T09:05:00'}}");
        assertEquals(View.GONE, fragment.llAdminInput.getVisibility());
        assertEquals(View.GONE, fragment.llMedia.getVisibility());
        assertEquals(View.GONE, fragment.tvExpiry.getVisibility());
        assertEquals(View.VISIBLE, fragment.svParentSign.getVisibility());
        submit();
        assertEquals(app.getString(R.string.must_sign_signature), ShadowToast.getTextOfLatestToast());
        sign(fragment.svParentSign);
        submit();
        runUploads(1);
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.signing_medication_report_success), ShadowToast.getTextOfLatestToast());
        // Reopening by id loads the medication from the backend asynchronously; it is now signed,
        // so the pad is hidden.
        show(new Intent().putExtra("intent_injury_child", "m2"));
        TestSupport.waitFor(() -> fragment.medication != null);
        assertEquals(View.GONE, fragment.svParentSign.getVisibility());
        assertEquals("Pat Moe 2026/12/15 09:05 AM", fragment.tvParentName.getText().toString());
    }

    @Test
    public void refusedUpdateKeepsScreenAndSaysSo() throws Exception {
        open("1111", MED);
        // Removing the medication from the backend makes the update fail; the progress dialog
        // closes and the screen stays open.
        backend.data.getAsJsonObject("medications").remove("m1");
        fillAndSubmit();
        runUploads(2);
        TestSupport.waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(app.getString(R.string.update_fails), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushIdLoadsTheHeldMedicationOrClosesWhenNoneIsHeld() throws Exception {
        open("1111", MED);
        // An id extra loads that medication from the backend, with its last administered time in
        // the date field; an unknown id closes the screen with a not-found toast.
        show(new Intent().putExtra("intent_injury_child", "m1"));
        TestSupport.waitFor(() -> fragment.llStaffAdmin.getChildCount() == 1);
        assertEquals("Panadol", fragment.tvName.getText().toString());
        assertEquals("16/12/2026 08:00", fragment.tvDate.getText().toString());
        show(new Intent().putExtra("intent_injury_child", "m9"));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.medication_not_found), ShadowToast.getTextOfLatestToast());
    }
}
