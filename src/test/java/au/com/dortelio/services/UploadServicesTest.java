/*
 * Drives the file, signature and profile upload services end to end and checks both the result
 * bundles they send and the files they write under storage/ in the app's files directory. One
 * shared ResultReceiver sorts callbacks by code: code 200 carries a progress percentage and any
 * other code is a final result, so done.size() counts finished uploads. The start helper starts a
 * service and then waits until the total number of results given has arrived. That total
 * accumulates within a test, which is why a second upload waits for 2. Media fixtures are random
 * bytes written to the files directory, so stored copies can be compared byte for byte.
 */
package au.com.dortelio.services;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import au.com.dortelio.TestSupport;
import au.com.dortelio.entity.MediaEntity;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UploadServicesTest {
    /**
     * Every stored link starts with this prefix; stripping it leaves the storage path, which
     * stored() resolves to a local file.
     */
    private static final String PREFIX = "https://storage.googleapis.com/sample-bucket/";
    /**
     * Pattern for the generated name: 36 characters of lowercase hex digits and hyphens.
     */
    private static final String UUID = "[0-9a-f-]{36}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The receiver has a null handler, so onReceiveResult runs on whichever thread the service
     * sends from; both lists are synchronized because the test thread reads them while waiting.
     */
    private final List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
    private final List<Bundle> done = Collections.synchronizedList(new ArrayList<>());
    private final ResultReceiver receiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int code, Bundle data) {
            if (code == 200) {
                progress.add(data.getInt("intent_upload_service_progress"));
            } else {
                done.add(data);
            }
        }
    };

    @Test
    public void uploadsImagesAndVideoWithThumbnail() throws Exception {
        MediaEntity video = media("c.mp4", 3000, "video");
        // Supplies a frame for the video's thumbnail URI so the service can extract one; the test
        // later expects a .png stored next to the .mp4.
        ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(video.getThumbnail()), 1, Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888));
        // Three media in one request produce a single final result for the whole batch.
        upload(files().putExtra("intent_upload_service_medias", list(media("a.jpg", 1000, "image"), media("b.png", 2000, "image"), video)), 1);

        // The result URL is a comma-joined list of links in the same order as the input media.
        String[] links = url().split(",");
        assertEquals(1, done.size());
        assertEquals("multi", done.get(0).getString("intent_upload_service_media_type"));
        assertEquals(3, links.length);
        String[] names = {"a.jpg", "b.png", "c.mp4"};
        for (int k = 0; k < 3; k++) {
            String path = links[k].substring(PREFIX.length());
            // Each path is the type folder, then demo-centre, then a generated name with the
            // original extension: for "a.jpg", substring(1) is ".jpg", so the path must match
            // image/demo-centre/<uuid>.jpg.
            assertTrue(path, path.matches((k < 2 ? "image" : "video") + "/demo-centre/" + UUID + names[k].substring(1)));
            assertArrayEquals(read(new File(app.getFilesDir(), names[k])), read(stored(path)));
        }
        // The video thumbnail is stored at the video's path with .mp4 replaced by .png and must
        // not be empty.
        assertTrue(stored(links[2].substring(PREFIX.length()).replace(".mp4", ".png")).length() > 0);
        // Progress ends at 100 and never goes down between reports.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        for (int k = 1; k < progress.size(); k++) {
            assertTrue(progress.get(k) >= progress.get(k - 1));
        }
    }

    @Test
    public void largeImageIsStoredCompressed() throws Exception {
        // A seeded 1000×1000 image of random pixels compresses poorly, so the PNG exceeds
        // 2,000,000 bytes; the assertion below guards that precondition.
        BufferedImage image = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int p = 0; p < 1000 * 1000; p++) {
            image.setRGB(p % 1000, p / 1000, random.nextInt());
        }
        File big = new File(app.getFilesDir(), "big.png");
        ImageIO.write(image, "png", big);
        assertTrue(big.length() > 2000000);
        upload(files().putExtra("intent_upload_service_medias", list(entity(big, "image"))), 1);
        File stored = stored(url().substring(PREFIX.length()));
        assertTrue(stored.getPath().endsWith(".png"));
        // The stored copy keeps the .png extension but must be smaller than the 2,000,000-byte
        // threshold.
        assertTrue(stored.length() > 0 && stored.length() < 2000000);
    }

    @Test
    public void subfolderPathDependsOnNeedAlias() throws Exception {
        // With subfolder x and the default alias, the path is image/demo-centre/x/<uuid>.jpg; with
        // need_alias false the demo-centre level is dropped, giving video/x/<uuid>.mp4. The second
        // call waits for 2 because done keeps the first result.
        upload(files().putExtra("intent_upload_service_medias", list(media("a.jpg", 10, "image")))
                .putExtra("intent_upload_service_sub_folder", "x"), 1);
        assertTrue(url().matches(PREFIX + "image/demo-centre/x/" + UUID + "\\.jpg"));
        upload(files().putExtra("intent_upload_service_medias", list(media("a.mp4", 10, "video")))
                .putExtra("intent_upload_service_sub_folder", "x").putExtra("intent_upload_service_need_alias", false), 2);
        assertTrue(url().matches(PREFIX + "video/x/" + UUID + "\\.mp4"));
    }

    @Test
    public void mediaWithoutDataFails() throws Exception {
        // Has a media type but no data path; the service must report exactly one result, with
        // success false.
        MediaEntity media = new MediaEntity();
        media.setMediaType("image");
        upload(files().putExtra("intent_upload_service_medias", list(media)), 1);
        // Lets any late callbacks arrive, so the size check really shows that only one result was
        // sent.
        TestSupport.idle();
        assertEquals(1, done.size());
        assertFalse(done.get(0).getBoolean("intent_upload_service_success"));
    }

    @Test
    public void uploadedMediaCountsButIsNotSent() throws Exception {
        // An entity that already has an uploaded URL is not sent again: its URL goes first in the
        // joined list, and nothing is written under storage/video.
        MediaEntity uploaded = new MediaEntity();
        uploaded.setUploadedUrl("https://host/v.mp4");
        upload(files().putExtra("intent_upload_service_medias", list(uploaded, media("a.jpg", 10, "image"))), 1);
        assertEquals("multi", done.get(0).getString("intent_upload_service_media_type"));
        assertTrue(url().startsWith("https://host/v.mp4," + PREFIX + "image/"));
        assertFalse(stored("video").exists());
    }

    @Test
    public void intentWithoutReceiverDoesNothing() throws Exception {
        // No receiver extra is given, so no result can ever arrive; the test idles instead of
        // waiting and checks that no storage directory was created.
        Intent intent = new Intent(app, FileUploadService.class)
                .putExtra("intent_upload_service_medias", list(media("a.jpg", 10, "image")));
        Robolectric.buildService(FileUploadService.class, intent).create().startCommand(0, 1);
        TestSupport.idle();
        assertFalse(stored("").exists());
    }

    @Test
    public void signatureBytesAreStored() throws Exception {
        // Signature bytes are stored as a PNG under a generated name; a second start without the
        // sign extra reports an empty URL.
        byte[] sign = {1, 2, 3};
        start(SignatureUploadService.class, new Intent().putExtra("intent_upload_service_receiver", receiver)
                .putExtra("intent_upload_service_sign", sign), 1);
        assertTrue(url().matches(PREFIX + "image/demo-centre/" + UUID + "\\.png"));
        assertArrayEquals(sign, read(stored(url().substring(PREFIX.length()))));
        start(SignatureUploadService.class, new Intent().putExtra("intent_upload_service_receiver", receiver), 2);
        assertEquals("", url());
    }

    @Test
    public void profileFileIsStoredUnderTypeAndIds() throws Exception {
        // The profile service gets a file path in the sign extra and stores the file at a fixed
        // path built from the media type and ids, image/demo-centre/sign/7.png, with no generated
        // name.
        MediaEntity file = media("p.png", 50, "image");
        start(ProfileUploadService.class, new Intent().putExtra("intent_upload_service_receiver", receiver)
                .putExtra("intent_upload_service_sign", file.getData()).putExtra("intent_upload_service_ids", "7")
                .putExtra("intent_upload_service_media_type", "sign"), 1);
        assertEquals(PREFIX + "image/demo-centre/sign/7.png", url());
        assertArrayEquals(read(new File(file.getData())), read(stored("image/demo-centre/sign/7.png")));
    }

    private Intent files() {
        // Base intent for the file service tests: the shared receiver plus ids c1.
        return new Intent().putExtra("intent_upload_service_receiver", receiver).putExtra("intent_upload_service_ids", "c1");
    }

    private void upload(Intent intent, int results) throws InterruptedException {
        start(FileUploadService.class, intent, results);
    }

    private <T extends Service> void start(Class<T> service, Intent intent, int results) throws InterruptedException {
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        // Blocks until the cumulative result count reaches results, so callers pass the running
        // total and not the count for this one upload.
        TestSupport.waitFor(() -> done.size() >= results);
    }

    private String url() {
        // URL from the most recent final result.
        return done.get(done.size() - 1).getString("intent_upload_service_media_url");
    }

    private MediaEntity media(String name, int size, String type) throws IOException {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the content deterministic for each fixture.
        new Random(size).nextBytes(bytes);
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return entity(file, type);
    }

    private static MediaEntity entity(File file, String type) {
        MediaEntity media = new MediaEntity();
        media.setData(file.getPath());
        media.setThumbnail(Uri.fromFile(file).toString());
        media.setMediaType(type);
        return media;
    }

    private static ArrayList<MediaEntity> list(MediaEntity... medias) {
        return new ArrayList<>(Arrays.asList(medias));
    }

    private File stored(String path) {
        // Local path where the services under test write uploaded objects.
        return new File(app.getFilesDir(), "storage/" + path);
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // Turns a missing or unreadable file into a test failure rather than a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
