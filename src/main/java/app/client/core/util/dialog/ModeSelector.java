/*
 * Shows a single-choice dialog of the modes in MODES, with the row whose string id equals titleRes
 * pre-checked. The checked row is tracked in selected, and OK passes that mode's string id to
 * PinModeCallback. Cancel closes without a callback.
 */
package app.client.core.util.dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.client.core.feature.pin.PinModeCallback;

import au.com.dortelio.dubbocps.R;

/**
 * Chooser of the device mode, opened on the mode named by its title; OK hands the checked mode on.
 */
public class ModeSelector {
    public static final int[] MODES = {R.string.room_check_in, R.string.public_mode_rp, R.string.staff_sign_in};
    public AlertDialog dialog;
    /**
     * Index into MODES, starting at 0. It persists between shows on the same instance, so a
     * titleRes not in MODES reopens at the previous choice.
     */
    public int selected;

    public void show(Context context, int titleRes, final PinModeCallback callback) {
        CharSequence[] names = new CharSequence[MODES.length];
        for (int i = 0; i < MODES.length; i++) {
            names[i] = context.getString(MODES[i]);
            // Matched by resource id; for example, titleRes R.string.staff_sign_in checks row 2.
            if (MODES[i] == titleRes) selected = i;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setSingleChoiceItems(names, selected, (d, which) -> selected = which)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onModeSelected(MODES[selected]))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
