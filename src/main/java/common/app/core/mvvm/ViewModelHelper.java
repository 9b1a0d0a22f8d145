/*
 * create must run before start, saveState or destroy, each of which quietly does nothing while no
 * view model is held. create reuses a cached instance with the same class name and calls onCreate
 * only on a new one, so arguments and saved state reach a view model once. destroy removes it from
 * the cache and calls onDestroy, so the next create builds a fresh one.
 */
package common.app.core.mvvm;

import android.os.Bundle;

import app.base.BaseView;

/**
 * Finds a screen's view model in its owner's cache, or creates it there, and passes the screen's
 * lifecycle on to it.
 */
public class ViewModelHelper<T extends BaseView, R extends BaseViewModel<T>> {
    public R viewModel;

    @SuppressWarnings("unchecked")
    public void create(ViewModelCacheOwner owner, Bundle savedInstanceState, Class<R> viewModelClass, Bundle arguments) {
        ViewModelCache cache = owner.getViewModelStore();
        // Locking on the cache makes the lookup and the insert one step, so two helpers cannot
        // each create an instance for the same class.
        synchronized (cache) {
            viewModel = (R) cache.viewModels.get(viewModelClass.getName());
            if (viewModel == null) {
                try {
                    // Needs a no-argument constructor. Any reflection failure is rethrown as an
                    // unchecked exception.
                    viewModel = viewModelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                cache.viewModels.put(viewModelClass.getName(), viewModel);
                viewModel.onCreate(arguments, savedInstanceState);
            }
        }
    }

    public void start() {
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    public void saveState(Bundle outState) {
        if (viewModel != null) {
            viewModel.saveState(outState);
        }
    }

    public void destroy(ViewModelCacheOwner owner) {
        if (viewModel != null) {
            ViewModelCache cache = owner.getViewModelStore();
            synchronized (cache) {
                // Keyed by the instance's own class name, which matches the key that create stored
                // it under when given that exact class.
                cache.viewModels.remove(viewModel.getClass().getName());
            }
            viewModel.onDestroy();
            viewModel = null;
        }
    }
}
