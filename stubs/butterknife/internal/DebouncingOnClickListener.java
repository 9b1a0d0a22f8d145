/* Stand-in for ButterKnife's DebouncingOnClickListener: drops clicks until the current one is handled. */
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * This flag belongs to each listener here, whereas ButterKnife keeps it static and so
     * debounces across all listeners.
     */
    boolean enabled = true;

    final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
