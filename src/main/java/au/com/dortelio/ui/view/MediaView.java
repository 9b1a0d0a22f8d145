/*
 * Row of square, center-cropped thumbnails built from a comma-separated link string. Each
 * thumbnail passes its own link and position to the click listener.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.client.core.util.ValidationUtils;
import app.main.core.ui.media.listener.OnMediaClickListener;

/**
 * A row of thumbnails, one per link of a comma-separated list.
 */
public class MediaView extends LinearLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMedia(Context context, String links, OnMediaClickListener listener) {
        // Each call replaces the previous thumbnails.
        removeAllViews();
        // 80 dp in pixels, so 240 at density 3.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        // An empty string still yields one item, and an empty part between commas, as in "a,,b",
        // gets its own image.
        String[] items = links.split(",");
        for (int i = 0; i < items.length; i++) {
            String link = items[i];
            // Copied into an effectively final local so that each click lambda captures its own
            // position.
            int index = i;
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ValidationUtils.loadImage(context, image, link, 0, 0);
            image.setOnClickListener(v -> listener.onMediaClick(link, v, index));
            addView(image, new LayoutParams(size, size));
        }
    }
}
