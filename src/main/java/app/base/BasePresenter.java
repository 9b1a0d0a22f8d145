/*
 * Keeps a presenter's single view reference. Callers set it with attachView and clear it with
 * detachView.
 */
package app.base;

/**
 * Holds the attached view; results that arrive after detachView find it null.
 */
public class BasePresenter<V extends BaseView> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
