/*
 * Callbacks for a refresh being requested, started, finished or failed.
 */
package common.app.core.ui.widget.listener;

public interface RefreshEventListener {

    void onFailed();

    void onFinished();

    void onRefreshRequested();

    void onStarted();
}
