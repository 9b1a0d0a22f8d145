// Stands for Glide's bitmap RequestBuilder: the model (a Uri) is read as a video frame with
// MediaMetadataRetriever, or else decoded as an image, and scaled to fit the override size; a load
// that gives no bitmap fails the target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestFutureTarget;

public class RequestBuilder<T> {
    public Object model;
    public boolean isModelSet;
    private final Context context;
    private int width = Integer.MIN_VALUE;
    private int height = Integer.MIN_VALUE;

    RequestBuilder(Context context) {
        this.context = context;
    }

    /** The only pair used (center inside) is what into applies. */
    public RequestBuilder<T> transform(DownsampleStrategy strategy, Object transformation) {
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestFutureTarget<T> into(RequestFutureTarget<T> target, Object listener, RequestBuilder<?> options, Executor executor) {
        // The listener is never called here, whereas Glide reports success or failure to it.
        executor.execute(() -> {
            Bitmap bitmap = load(options);
            if (bitmap == null) {
                // get() then throws an ExecutionException caused by this IllegalStateException,
                // whereas Glide's cause is a GlideException.
                target.completeExceptionally(new IllegalStateException("Load failed for " + options.model));
            } else {
                target.complete((T) bitmap);
            }
        });
        return target;
    }

    private Bitmap load(RequestBuilder<?> options) {
        Uri uri = (Uri) options.model;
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
