/*
 * TextView with only the inflation constructor, so layouts can declare it but code cannot build it
 * without attributes.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomClickTextView extends TextView {
    public CustomClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
