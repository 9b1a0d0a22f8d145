/*
 * Dialog subclass that adds nothing beyond being built on a context.
 */
package common.app.core.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The screens' progress dialog; BaseActivity fills it with a progress bar.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
