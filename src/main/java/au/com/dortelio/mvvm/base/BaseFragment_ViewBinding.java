package au.com.dortelio.mvvm.base;

import android.view.View;

import au.com.dortelio.dubbocps.R;

import butterknife.Unbinder;

import s.b.b;
import s.b.c;

/**
 * Same wiring as the activity binding. Taps go to the fragment's handlers, which forward to the
 * host activity.
 */
public class BaseFragment_ViewBinding implements Unbinder {
    public View leftButtonView;
    public View rightButtonView;

    public BaseFragment_ViewBinding(BaseFragment target, View source) {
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
