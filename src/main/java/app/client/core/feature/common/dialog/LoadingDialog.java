/*
 * Fragment that builds a platform ProgressDialog from message and cancelable when show is called,
 * and closes that same dialog through dismissInternal.
 */
package app.client.core.feature.common.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Progress dialog with a message, shown over the manager's activity.
 */
public class LoadingDialog extends Fragment {

    /**
     * cancelable and message are read only in show, so set them before calling it.
     */
    public boolean cancelable = true;
    public String message;
    public Dialog mDialog;

    public void show(FragmentManager manager, String tag) {
        ProgressDialog dialog = new ProgressDialog(manager.host);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        // Kept so dismissInternal can close this dialog; show must run before dismissInternal, or
        // mDialog is still null.
        mDialog = dialog;
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        mDialog.dismiss();
    }
}
