/*
 * Two static entry points. openMedia starts PreviewActivity on a link list and a starting index.
 * uploadBitmap turns a bitmap into bytes and starts SignatureUploadService with those bytes and a
 * ResultReceiver, and the service's result reaches UploadCallback through that receiver.
 */
package common.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import au.com.dortelio.services.SignatureUploadService;
import au.com.dortelio.ui.preview.PreviewActivity;

import java.io.ByteArrayOutputStream;

/**
 * Opens media in the preview screen and uploads signature bitmaps.
 */
public final class MediaHelper {

    public interface UploadCallback {
        void onResult(int resultCode, Bundle resultData);
    }

    /** Opens the remote preview pager on the comma-separated links, starting at page index. */
    public static void openMedia(Context context, String mediaUrl, int index) {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putExtra("intent_preview_media", mediaUrl)
                .putExtra("intent_preview_media_post", index));
    }

    /** Sends the bitmap as PNG bytes to SignatureUploadService; its result reaches callback on the main thread. */
    public static void uploadBitmap(Context context, Bitmap bitmap, UploadCallback callback) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The whole encoded image is held in
        // memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // A handler on the main looper makes onReceiveResult run there whichever thread sends the
        // result.
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                callback.onResult(resultCode, resultData);
            }
        };
        context.startService(new Intent(context, SignatureUploadService.class)
                .putExtra("intent_upload_service_sign", bytes.toByteArray())
                .putExtra("intent_upload_service_receiver", receiver));
    }
}
