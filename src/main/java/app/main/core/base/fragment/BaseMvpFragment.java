/*
 * Presenter-based fragment. On attach it records the host as a BaseActivity, copies the arguments,
 * and builds a fresh presenter by reflection from getPresenterClass(). attachView then hands the
 * screen to that presenter, and message and progress calls go to the host activity.
 */
package app.main.core.base.fragment;

import android.content.Context;
import android.os.Bundle;

import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.mvvm.base.BaseFragment;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Fragment with a presenter made from getPresenterClass() when it is attached to its BaseActivity.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {
    public BaseActivity baseActivity;
    public final PresenterHolder<P> presenterHolder = new PresenterHolder<>();
    public Bundle arguments;

    public static class PresenterHolder<P> {
        public P presenter;
    }

    public abstract Class<P> getPresenterClass();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        baseActivity = (BaseActivity) context;
        arguments = mArguments;
        try {
            // newInstance needs an accessible no-argument constructor, and every attach builds a
            // new presenter.
            presenterHolder.presenter = getPresenterClass().newInstance();
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so a bad presenter class fails at attach
            // time.
            throw new RuntimeException(e);
        }
    }

    public void attachView(V view) {
        // Valid only after onAttach, which creates the presenter.
        presenterHolder.presenter.attachView(view);
    }

    public void showMessage(int messageId) {
        baseActivity.showToastRes(messageId);
    }

    public void hideProgress() {
        baseActivity.dismissProgress();
    }
}
