package au.com.dortelio.mvvm.base;

import android.view.View;

import au.com.dortelio.dubbocps.R;

import butterknife.Unbinder;

import s.b.b;
import s.b.c;

/**
 * Sends taps on the two toolbar buttons to BaseActivity's onBarLeftClick and onBarRightClick,
 * keeping the views in fields.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity target;
    public View leftButtonView;
    public View rightButtonView;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        View view;
        view = c.c(source, R.id.toolbar_btn_left, "method 'onBarLeftClick'");
        leftButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onBarLeftClick();
            }
        });
        view = c.c(source, R.id.toolbar_btn_right, "method 'onBarRightClick'");
        rightButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onBarRightClick();
            }
        });
    }
}
