// Stands for Glide's bitmap RequestBuilder: the model J (a Uri) is read as a video frame with
// MediaMetadataRetriever, or else decoded as an image, and scaled to fit the override size; a load
// that gives no bitmap fails the target.
package k.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

import k.d.a.m.w.c.l;
import k.d.a.q.e_2;

public class h<T> {
    /** The model and whether it was set. */
    public Object J;
    public boolean O;
    private final Context context;
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;

    h(Context context) {
        this.context = context;
    }

    /** Downsample strategy plus transformation; the only pair used (center inside) is what D applies. */
    public h<T> v(l strategy, Object transformation) {
        return this;
    }

    /** Override size. */
    public h<T> l(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    @SuppressWarnings("unchecked")
    public e_2<T> D(e_2<T> target, Object listener, h<?> options, Executor executor) {
        executor.execute(() -> {
            Bitmap bitmap = load(options);
            if (bitmap == null) {
                target.completeExceptionally(new IllegalStateException("Load failed for " + options.J));
            } else {
                target.complete((T) bitmap);
            }
        });
        return target;
    }

    private Bitmap load(h<?> options) {
        Uri uri = (Uri) options.J;
        Bitmap bitmap = null;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception notVideo) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        if (bitmap == null || options.width <= 0) {
            return bitmap;
        }
        float scale = Math.min(1f, Math.min((float) options.width / bitmap.getWidth(), (float) options.height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
