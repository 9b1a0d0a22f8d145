/*
 * Connects a fragment's toolbar left and right buttons to BaseFragment's click handlers, which
 * forward to the host activity. Both views must exist in the fragment layout or binding fails. The
 * debounced listeners collapse taps arriving together into one call.
 */
package au.com.dortelio.mvvm.base;

import android.view.View;

import au.com.dortelio.dubbocps.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseFragment_ViewBinding implements Unbinder {
    public View leftButtonView;
    public View rightButtonView;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_btn_left, "method 'onBarLeftClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBarLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_btn_right, "method 'onBarRightClick'");
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBarRightClick();
            }
        });
    }
}
