/*
 * Both compressToFile overloads decode the whole image into a bitmap and share write. write scales
 * the bitmap, then saves it under the given name in the cache directory, replacing any file of
 * that name.
 */
package core.app.common.utils.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scales an image to fit maxWidth x maxHeight and writes it as a JPEG at quality into the cache dir.
 */
public class ImageCompressor {
    public float maxWidth = 612f;
    public float maxHeight = 816f;
    public int quality = 80;
    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public File compressToFile(Uri uri, String name) throws IOException {
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return write(BitmapFactory.decodeStream(in), name);
        }
    }

    public File compressToFile(File file, String name) throws IOException {
        return write(BitmapFactory.decodeFile(file.getPath()), name);
    }

    private File write(Bitmap bitmap, String name) throws IOException {
        // Takes the tighter of the two ratios and caps it at 1, so images are only ever shrunk.
        // For example, 1224x1632 gives min(0.5, 0.5) = 0.5 and becomes 612x816, while 300x400
        // stays as it is.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        // Math.max keeps each side at least 1 pixel when a very thin image rounds down to 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        File out = new File(context.getCacheDir(), name);
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return out;
    }
}
