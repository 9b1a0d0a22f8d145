package common.media;

/**
 * Opens media in the preview screen and uploads signature bitmaps.
 */
public final class MediaHelper {

    // == preview ==

    /** Opens the remote preview pager on the comma-separated links, starting at page index. */
    public static void openMedia(android.content.Context context, String mediaUrl, int index) {
        context.startActivity(new android.content.Intent(context, au.com.dortelio.ui.preview.PreviewActivity.class)
                .putExtra("intent_preview_media", mediaUrl)
                .putExtra("intent_preview_media_post", index));
    }

    // == medication ==

    public interface UploadCallback {
        void onResult(int resultCode, android.os.Bundle resultData);
    }

    /** Sends the bitmap as PNG bytes to SignatureUploadService; its result reaches callback on the main thread. */
    public static void uploadBitmap(android.content.Context context, android.graphics.Bitmap bitmap,
            UploadCallback callback) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes);
        android.os.ResultReceiver receiver = new android.os.ResultReceiver(
                new android.os.Handler(android.os.Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, android.os.Bundle resultData) {
                callback.onResult(resultCode, resultData);
            }
        };
        context.startService(new android.content.Intent(context, au.com.dortelio.services.SignatureUploadService.class)
                .putExtra("intent_upload_service_sign", bytes.toByteArray())
                .putExtra("intent_upload_service_receiver", receiver));
    }
}
