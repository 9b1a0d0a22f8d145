/*
 * Adds a view model managed by ViewModelHelper to the base activity. BaseActivity.onCreate calls
 * onInitialize, which creates the view model of getViewModelClass() from the saved state and
 * intent extras. onStart starts it and onSaveInstanceState stores its state. onDestroy detaches
 * the view and destroys the helper only when the activity is finishing.
 */
package au.com.dortelio.mvvm.base;

import android.os.Bundle;

import app.base.BaseView;
import common.app.core.mvvm.BaseViewModel;
import common.app.core.mvvm.ViewModelHelper;

public abstract class BaseViewModelActivity<T extends BaseView,
        R extends BaseViewModel<T>> extends BaseActivity implements BaseView {

    public final ViewModelHelper<T, R> viewModelHelper = new ViewModelHelper<>();

    public abstract Class<R> getViewModelClass();

    public R getViewModel() {
        return viewModelHelper.viewModel;
    }

    public void attachView(T view) {
        R viewModel = viewModelHelper.viewModel;
        // Before onInitialize has created the view model, this call does nothing.
        if (viewModel != null) {
            viewModel.viewAttached = true;
            viewModel.view = view;
        }
    }

    @Override
    public void onDestroy() {
        R viewModel = viewModelHelper.viewModel;
        if (viewModel != null) {
            viewModel.view = null;
            if (isFinishing()) {
                viewModelHelper.destroy(this);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModelHelper.saveState(outState);
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        viewModelHelper.create(this, savedInstance, getViewModelClass(), this.getIntent().getExtras());
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModelHelper.start();
    }

}
