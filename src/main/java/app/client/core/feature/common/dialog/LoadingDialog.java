package app.client.core.feature.common.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import r.o.d.p_2;

/**
 * Progress dialog with a message, shown over the manager's activity.
 */
public class LoadingDialog extends Fragment {

    public boolean cancelable = true;
    public String message;
    public Dialog p0;

    public void O3(p_2 manager, String tag) {
        ProgressDialog dialog = new ProgressDialog(manager.host);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        p0 = dialog;
    }

    public void K3(boolean allowStateLoss, boolean fromOnDismiss) {
        p0.dismiss();
    }
}
