/*
 * Base for the view models that ViewModelHelper caches. Every lifecycle hook is empty here for
 * subclasses to override, and the view and viewAttached fields are left for subclasses and callers
 * to manage.
 */
package common.app.core.mvvm;

import android.os.Bundle;

import app.base.BaseView;

/**
 * State and logic of one screen that outlive the screen's instances.
 */
public abstract class BaseViewModel<T extends BaseView> {
    public T view;
    public boolean viewAttached;

    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void saveState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
