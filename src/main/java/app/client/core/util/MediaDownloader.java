/*
 * Streams a link's bytes into a new MediaStore Downloads entry named after the link's last path
 * segment. It returns true only when the whole copy finished without an exception.
 * MediaStore.Downloads exists from Android 10 (API 29).
 */
package app.client.core.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Copies a media link (web URL, file path or content Uri) into the device's Downloads.
 */
public class MediaDownloader {

    public boolean save(Context context, String url) {
        ContentResolver resolver = context.getContentResolver();
        Uri source = Uri.parse(url);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, source.getLastPathSegment());
        try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
                : "content".equals(source.getScheme()) ? resolver.openInputStream(source)
                : new FileInputStream(source.getPath());
             OutputStream out = resolver.openOutputStream(resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values))) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Any exception, whether from opening either stream or during the copy, becomes false.
            return false;
        }
    }
}
