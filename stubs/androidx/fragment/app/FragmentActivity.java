/* Stand-in for androidx.fragment.app.FragmentActivity: owns the fragment manager (H2), passes its
 * lifecycle and permission results on to the added fragments, and pops its back stack on Back. */
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

import r.o.d.p_2;

public class FragmentActivity extends ComponentActivity {
    public final p_2 fragments = new p_2(this);

    public p_2 H2() {
        return fragments;
    }

    @Override
    public void onBackPressed() {
        if (fragments.d_4 != null && !fragments.d_4.isEmpty()) {
            fragments.A(fragments.new h(null, -1, 0), false);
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
            fragment.k3();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        fragments.started = false;
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.n3();
        }
    }

    @Override
    public void onDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments.added)) {
            fragment.g3();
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
        if (fragments.requester != null) {
            fragments.requester.j3(requestCode, permissions, grantResults);
        }
    }
}
