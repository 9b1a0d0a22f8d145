/*
 * Robolectric tests of PreviewActivity, which receives everything through intent extras: a local
 * flag, a button flag, a start position, and either one MediaEntity or a comma-separated string of
 * links. Local media goes into the activity's own imageView or videoView, and Continue or Cancel
 * sets the activity result. Remote links become one PreviewFragment per link in viewPager, and the
 * tests read each page's player, YouTube view and image state through page(). Real files come from
 * file() in a per-test TemporaryFolder, and open() returns the controller so that a test can drive
 * pause, stop and start later.
 */
package au.com.dortelio.ui.preview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import au.com.dortelio.TestSupport;
import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MediaEntity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so the paths from file()
     * do not outlive the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates the file and returns its absolute path. A name ending in .jpg gets a 4x4 RGB image,
     * and any other name gets the eight fixed bytes below, which the video tests use as their .mp4
     * file.
     */
    private String file(String name) throws Exception {
        File file = tmp.newFile(name);
        if (name.endsWith(".jpg")) {
            // The image data is written in PNG format even though the name ends in .jpg.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        } else {
            Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file.getPath();
    }

    /**
     * Both media forms go into the same intent_preview_media extra; position is the page to open
     * first.
     */
    private static ActivityController<PreviewActivity> open(boolean local, Object media, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("intent_preview_is_local", local).putExtra("intent_preview_has_button", true)
                .putExtra("intent_preview_media_post", position);
        if (media instanceof MediaEntity) {
            intent.putExtra("intent_preview_media", (MediaEntity) media);
        } else {
            intent.putExtra("intent_preview_media", (String) media);
        }
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup();
    }

    private static MediaEntity media(String path, String type) {
        MediaEntity media = new MediaEntity();
        media.setData(path);
        media.setMediaType(type);
        return media;
    }

    private static PreviewFragment page(PreviewActivity activity, int position) {
        // pages is indexed by position; the cast assumes every page is a PreviewFragment.
        return (PreviewFragment) activity.viewPager.pages.get(position);
    }

    @Test
    public void localImageIsShownAndContinueReturnsIt() throws Exception {
        MediaEntity media = media(file("a.jpg"), "image");
        PreviewActivity activity = open(true, media, 0).get();
        // The image is set after setup returns, so the test polls for it instead of asserting at
        // once.
        TestSupport.waitFor(() -> activity.imageView.getDrawable() != null);
        activity.btnContinue.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries a list under intent_injury_media whose first entry has the same path
        // that was passed in.
        ArrayList<?> list = (ArrayList<?>) shadowOf(activity).getResultIntent().getSerializableExtra("intent_injury_media");
        assertEquals(media.getData(), ((MediaEntity) list.get(0)).getData());
    }

    @Test
    public void localVideoPlaysAndCancelGivesNoResult() throws Exception {
        PreviewActivity activity = open(true, media(file("b.mp4"), "video"), 0).get();
        // The local video is expected to be playing straight after setup, without any click.
        assertTrue(activity.videoView.isPlaying());
        activity.btnCancel.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void noMediaFinishes() {
        // Both the local and the remote mode finish at once when no media is given.
        assertTrue(open(true, null, 0).get().isFinishing());
        assertTrue(open(false, null, 0).get().isFinishing());
    }

    @Test
    public void remoteLinksGiveOnePageEachWithTheVideoPlaying() throws Exception {
        // Three links are passed (an image, a video and a YouTube short link with ?t=5), and
        // position 1 opens on the video page. The expected YouTube id is XyZ, with the query cut
        // off.
        PreviewActivity activity = open(false, file("a.jpg") + "," + file("b.mp4") + ",https://youtu.be/XyZ?t=5", 1).get();
        assertEquals(3, activity.viewPager.getChildCount());
        assertTrue(page(activity, 1).player.getPlayWhenReady());
        assertEquals("XyZ", ((TextView) page(activity, 2).youTubePlayerView.getChildAt(0)).getText().toString());
        PreviewFragment image = page(activity, 0);
        // The image page loads asynchronously, and imageLoaded is the flag the test waits on.
        TestSupport.waitFor(() -> image.imageLoaded);
        assertTrue(image.imageView.getDrawable() != null);
    }

    @Test
    public void youTubeIdIsCutFromWatchLink() {
        // For a watch link, the id is expected to be the v parameter up to the following &, here
        // abc.
        PreviewActivity activity = open(false, "https://www.youtube.com/watch?v=abc&t=5", 0).get();
        assertEquals("abc", ((TextView) page(activity, 0).youTubePlayerView.getChildAt(0)).getText().toString());
    }

    @Test
    public void playerPausesOffScreenIsReleasedOnStopAndRebuiltOnStart() throws Exception {
        ActivityController<PreviewActivity> controller = open(false, file("a.jpg") + "," + file("b.mp4"), 1);
        PreviewFragment video = page(controller.get(), 1);
        // Moves window 0 to 5000 ms so that the position can be checked after the player is
        // rebuilt.
        video.player.seekTo(0, 5000);
        // Switching to page 0 puts the video page off screen, which is expected to clear
        // playWhenReady.
        controller.get().viewPager.setCurrentItem(0);
        assertFalse(video.player.getPlayWhenReady());
        // Stop is expected to release the player and null the field, so the assertion after start
        // proves a new player was built at the saved position of 5000.
        controller.pause().stop();
        assertNull(video.player);
        controller.start();
        assertEquals(5000, video.player.getCurrentPosition());
    }

    @Test
    public void saveRunsOnlyWhenPermissionIsGranted() throws Exception {
        PreviewActivity activity = open(false, file("a.jpg"), 0).get();
        // The save button asks for permission first, and the requested permissions are read back
        // so that both a denied and a granted result can be replayed.
        activity.findViewById(R.id.fragment_preview_btn_save).performClick();
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Idling shows that a denial produces no toast even after pending work has run.
        TestSupport.idle();
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(0, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Saving finishes asynchronously, so the test waits for the toast before checking its
        // text.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.msg_media_is_saved), ShadowToast.getTextOfLatestToast());
    }
}
