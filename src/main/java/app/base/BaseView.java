/*
 * Contract for showing and hiding a progress indicator around asynchronous work.
 */
package app.base;

/**
 * What every presenter and view model may ask of its screen.
 */
public interface BaseView {

    void showProgress();

    void dismissProgress();
}
