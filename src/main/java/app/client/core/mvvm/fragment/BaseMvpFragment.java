/*
 * Binds a fragment to a view model through ViewModelHelper. onCreateView has the helper create it
 * with the host activity, saved state, view model class and arguments. onStart starts it, and
 * attachView later points it at the screen. attachView reads the helper's viewModel, so call it
 * only after onCreateView has run create. On destroy the view reference is always cleared, but the
 * view model itself is released only when the activity is finishing.
 */
package app.client.core.mvvm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseView;

import au.com.dortelio.mvvm.base.BaseFragment;

import common.app.core.mvvm.BaseViewModel;
import common.app.core.mvvm.ViewModelHelper;

/**
 * Fragment bound to a view model kept in the host activity's ViewModelCache, so it survives
 * rotation; created with the view, started on start, dropped when the host finishes.
 */
public abstract class BaseMvpFragment<V extends BaseView, VM extends BaseViewModel<V>> extends BaseFragment {
    public final ViewModelHelper<V, VM> viewModelHolder = new ViewModelHelper<>();

    public abstract Class<VM> getViewModelClass();

    /**
     * Sets both the viewAttached flag and the screen reference on the current view model.
     */
    public void attachView(V view) {
        VM viewModel = viewModelHolder.viewModel;
        viewModel.viewAttached = true;
        viewModel.view = view;
    }

    /**
     * Empty by default; onViewCreated calls it once the view exists, after the superclass setup.
     */
    public void hideIndicators() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Creation runs before the superclass builds the view, so the view model is in place while
        // the view is set up.
        viewModelHolder.create(activity, savedInstanceState, getViewModelClass(), mArguments);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideIndicators();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModelHolder.start();
    }

    @Override
    public void onDestroy() {
        // Cleared on every destroy, rotation included, so results arriving in between find no
        // screen.
        viewModelHolder.viewModel.view = null;
        // On a configuration change isFinishing is false, so the view model is kept for the new
        // fragment instance.
        if (activity.isFinishing()) {
            viewModelHolder.destroy(activity);
        }
        super.onDestroy();
    }
}
