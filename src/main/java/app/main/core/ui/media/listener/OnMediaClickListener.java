/*
 * Callbacks for tapping a media item and for removing one, with its view and index.
 */
package app.main.core.ui.media.listener;

import android.view.View;

public interface OnMediaClickListener {
    void onMediaClick(Object item, View view, int index);

    void onMediaRemoved(Object item, View view, int index);
}
