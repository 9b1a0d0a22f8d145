/* Stand-in for androidx.fragment.app.FragmentActivity: owns the fragment manager, passes its lifecycle
 * and permission results on to the added fragments, and pops its back stack on Back. */
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

public class FragmentActivity extends ComponentActivity {
    public final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public void onBackPressed() {
        if (fragments.mBackStack != null && !fragments.mBackStack.isEmpty()) {
            fragments.enqueueAction(fragments.new PopBackStackState(null, -1, 0), false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        fragments.started = true;
        fragments.stateSaved = false;
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        fragments.started = false;
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.stateSaved = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment that asked last gets the result, whatever the request code; androidx
        // routes each result to the fragment that requested it.
        if (fragments.requester != null) {
            fragments.requester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
