/*
 * Connects the shared toolbar's left and right buttons to BaseActivity's click handlers when
 * ButterKnife binds an activity. Each view is required, so a layout lacking either id makes
 * binding fail with the given method description. Each listener is debounced, so taps arriving
 * together are collapsed into one call.
 */
package au.com.dortelio.mvvm.base;

import android.view.View;

import au.com.dortelio.dubbocps.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;
    public View leftButtonView;
    public View rightButtonView;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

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
