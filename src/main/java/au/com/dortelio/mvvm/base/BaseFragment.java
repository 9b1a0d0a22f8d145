/*
 * Base for the app's fragments, which run inside a BaseActivity and borrow its helpers. onAttach
 * stores the host. onCreateView inflates getLayoutId(), binds it and tracks screenName, and
 * onViewCreated looks up the toolbar views before calling initData. Toasts and the loading dialog
 * go through the activity, so all fragments share its single toast and dialog.
 */
package au.com.dortelio.mvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.dubbocps.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

import common.app.core.ui.widget.listener.RefreshEventListener;

public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public BaseActivity activity;
    public View rootView;
    /**
     * A refresh requested through this listener calls refreshData(true), while a swipe gesture
     * arrives through onRefresh as refreshData(false).
     */
    public RefreshEventListener refreshListener = new RefreshEventListener() {
        @Override
        public void onFailed() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onRefreshRequested() {
            refreshData(true);

        }

        @Override
        public void onStarted() {

        }
    };
    public ImageButton leftButton;
    public ImageButton rightButton;
    public TextView titleText;
    public String screenName;


    public void bindViews() {
        leftButton = rootView.findViewById(R.id.toolbar_btn_left);
        rightButton = rootView.findViewById(R.id.toolbar_btn_right);
        titleText = rootView.findViewById(R.id.toolbar_txt_title);
    }

    public abstract int getLayoutId();

    public void refreshData(boolean showMessage) {
    }

    public void initData() {

    }

    public void onFragmentReady() {

    }

    public void onFragmentShown() {

    }

    public void showToastRes(int messageId) {
        activity.showToast(activity.getString(messageId));
    }

    public void showToast(String message) {
        activity.showToast(message);
    }

    public void showProgress() {
        activity.showProgress();
    }

    public void dismissProgress() {
        activity.dismissProgress();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // screenName must be set before this point; if it is null, trackScreen skips it.
        activity.trackScreen(screenName);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity, and every helper
        // above depends on this field.
        this.activity = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        bindViews();
        initData();
    }

    @OnClick(R.id.toolbar_btn_left)
    public void onBarLeftClick() {
        // The fragment's left button calls onLeftAction, which does nothing unless the activity
        // overrides it, instead of the activity's finishing handler.
        activity.onLeftAction();
    }

    @OnClick(R.id.toolbar_btn_right)
    public void onBarRightClick() {
        activity.onBarRightClick();
    }

    @Override
    public void onRefresh() {
        refreshData(false);
    }


}
