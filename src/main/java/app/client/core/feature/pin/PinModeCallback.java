/*
 * Called by ModeSelector when OK is pressed. It turns pin mode on, sets staff-only to match the
 * chosen mode, then has the view reload.
 */
package app.client.core.feature.pin;

import app.client.core.util.AppSettings;

import au.com.dortelio.dubbocps.R;

/**
 * Records the mode confirmed in the chooser (pin mode on; staff-only for staff sign-in) and lets the
 * screen apply it.
 */
public class PinModeCallback {
    public final PinView view;

    public PinModeCallback(PinView view) {
        this.view = view;
    }

    public void onModeSelected(int mode) {
        AppSettings.setPinModeEnabled(true);
        // Modes are compared by string resource id, as listed in ModeSelector.MODES.
        AppSettings.setStaffOnly(mode == R.string.staff_sign_in);
        view.initData();
    }
}
