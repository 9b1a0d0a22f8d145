/*
 * Callback for a list row tap, giving its item, the tapped view and the row position.
 */
package app.common.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Object item, View view, int position);
}
