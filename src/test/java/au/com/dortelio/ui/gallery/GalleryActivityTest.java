/*
 * Tests the gallery picker screen and the media loader behind it against Robolectric's media
 * content provider. add inserts rows into the external files table; names renders the list's
 * check-box labels with a trailing * on checked ones, so one string captures both order and
 * selection. The first test covers newest-first ordering, marking items already chosen, and
 * handing the preview result back; the second drives MediaLoader directly through a GalleryView to
 * see which extra type each flag adds; the third checks pagination and the empty state.
 */
package au.com.dortelio.ui.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.gallery.GalleryView;
import app.gallery.MediaLoader;

import au.com.dortelio.TestSupport;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.ui.preview.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** The fake media provider takes media_type, date_added and _data only by update. */
    static Uri add(String name, String mime, int type, long date) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", mime);
        // The returned row URI is what the gallery uses as an item's thumbnail, and what chosen
        // entries are matched against.
        Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
        values = new ContentValues();
        values.put("media_type", type);
        values.put("date_added", date);
        // Every row gets a data path under /sdcard/ built from its display name.
        values.put("_data", "/sdcard/" + name);
        resolver.update(uri, values, null, null);
        return uri;
    }

    static String names(LinearLayout list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is a LinearLayout whose second child is the CheckBox holding the name.
            CheckBox mark = (CheckBox) ((LinearLayout) list.getChildAt(i)).getChildAt(1);
            // For example, a checked b.jpg followed by an unchecked a.jpg renders as "b.jpg*
            // a.jpg".
            out.append(mark.getText()).append(mark.isChecked() ? "* " : " ");
        }
        return out.toString().trim();
    }

    static MediaEntity media(String thumbnail, String data) {
        MediaEntity media = new MediaEntity();
        media.setThumbnail(thumbnail);
        media.setData(data);
        return media;
    }

    @Test
    public void showsNewestImagesMarksChosenAndReturnsThePreviewedItem() throws Exception {
        add("a.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 100);
        Uri b = add("b.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 200);
        // With no type flags set the video is left out, so only the two images show, newest date
        // first.
        add("c.mp4", "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 300);
        ArrayList<MediaEntity> chosen = new ArrayList<>();
        // b is matched by its content URI even though its data path differs, while the second
        // entry has an unknown URI and a.jpg's data path; the expected "b.jpg* a.jpg" shows that
        // matching goes by URI only.
        chosen.add(media(b.toString(), "/elsewhere/b.jpg"));
        chosen.add(media("content://media/external/file/999", "/sdcard/a.jpg"));
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("chosen", chosen)).setup().get();
        // Media loads asynchronously, so the test waits for rows to appear.
        TestSupport.waitFor(() -> a.list.getChildCount() > 0);
        assertEquals("b.jpg* a.jpg", names(a.list));

        // Clicking the first row, b.jpg, opens the preview for a result with the local and button
        // flags and that row's entity.
        a.list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertTrue(preview.intent.getBooleanExtra("intent_preview_is_local", false));
        assertTrue(preview.intent.getBooleanExtra("intent_preview_has_button", false));
        assertEquals(b.toString(), ((MediaEntity) preview.intent.getSerializableExtra("intent_preview_media")).getThumbnail());

        // When the preview returns both chosen items, the gallery finishes with RESULT_OK and
        // passes the same two-item list back as its own result.
        Intent picked = new Intent().putExtra("intent_injury_media", chosen);
        shadowOf(a).receiveResult(preview.intent, Activity.RESULT_OK, picked);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, ((List<?>) shadowOf(a).getResultIntent().getSerializableExtra("intent_injury_media")).size());
    }

    @Test
    public void videoAudioAndPdfOnlyWithTheirFlags() throws Exception {
        add("i.jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 1);
        add("v.mp4", "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 2);
        add("s.mp3", "audio/mpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO, 3);
        add("d.pdf", "application/pdf", MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, 4);
        List<String> types = new ArrayList<>();
        MediaLoader loader = new MediaLoader();
        loader.attachView(new GalleryView() {
            public void showMedia(List<MediaEntity> items) {
                StringBuilder out = new StringBuilder();
                for (MediaEntity item : items) out.append(item.getMediaType()).append(' ');
                types.add(out.toString().trim());
            }
            public void showProgress() { }
            public void dismissProgress() { }
        });
        // Each row turns on exactly one of the three flags, in the order video, audio, pdf.
        boolean[][] flags = {{true, false, false}, {false, true, false}, {false, false, true}};
        for (boolean[] f : flags) {
            int before = types.size();
            // Offset 0 and an empty chosen list.
            loader.loadMedia(RuntimeEnvironment.getApplication(), 0, new ArrayList<>(), f[0], f[1], f[2]);
            // before is taken on each pass, so each wait needs a fresh showMedia callback.
            TestSupport.waitFor(() -> types.size() > before);
        }
        // Each extra type comes before the image because it is newer: the image has date 1 and the
        // others 2, 3 and 4, so ordering is by date, newest first.
        assertEquals("[video image, audio image, pdf image]", types.toString());
    }

    @Test
    public void nextPageSkips40AndAnEmptyPageSaysSo() throws Exception {
        // 45 images dated 0 to 44, so the first page of 40 holds p44 to p5.
        for (int i = 0; i < 45; i++) {
            add("p" + i + ".jpg", "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, i);
        }
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        TestSupport.waitFor(() -> a.list.getChildCount() == 40);
        // The filter button loads the next page at offset 40, leaving only p4 to p0; a further
        // click finds nothing, clears the list and shows the empty view.
        a.filterButton.performClick();
        TestSupport.waitFor(() -> a.list.getChildCount() == 5);
        assertEquals("p4.jpg p3.jpg p2.jpg p1.jpg p0.jpg", names(a.list));
        a.filterButton.performClick();
        TestSupport.waitFor(() -> a.empty.getVisibility() == View.VISIBLE);
        assertEquals(0, a.list.getChildCount());
    }
}
