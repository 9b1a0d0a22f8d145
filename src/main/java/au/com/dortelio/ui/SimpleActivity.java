/*
 * Base for plain screens. It puts the activity title in the toolbar and writes every intent extra
 * as a "key: value" line into the simple_text view of the container layout, so a screen shows its
 * title and the values it was opened with.
 */
package au.com.dortelio.ui;

import android.os.Bundle;
import android.widget.TextView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseActivity;

/**
 * A screen in its plainest form: the toolbar with the screen's title, and the values it was opened
 * with.
 */
public abstract class SimpleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        titleText.setText(getTitle());
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        // Extras are null when the intent was started without any, and then the text view is left
        // empty.
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.simple_text)).setText(text);
    }
}
