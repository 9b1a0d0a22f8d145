/* Stand-in for androidx.fragment.app.Fragment under its short member names; its manager r.o.d.p_2
 * drives the lifecycle. */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import r.o.d.p_2;

public class Fragment {
    /** Arguments. */
    public Bundle j_2;
    /** The manager it was added to, null until then. */
    public p_2 v;
    public FragmentLifecycle T = new FragmentLifecycle();
    public FragmentActivity host;
    public View mView;
    public int containerId;
    public String tag;
    public boolean userVisibleHint = true;

    public void A3(Bundle args) {
        j_2 = args;
    }

    public void R2(Context context) {
    }

    public View X2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void o3(View view, Bundle savedInstanceState) {
    }

    public void G3(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void k3() {
    }

    public void n3() {
    }

    public void g3() {
    }

    public boolean I2() {
        return host != null;
    }

    public FragmentActivity c0() {
        return host;
    }

    public Context a1() {
        return host;
    }

    public String F2(int resId) {
        return host.getString(resId);
    }

    /** Asks the host activity; its result comes back to this fragment's j3. */
    public void u3(String[] permissions, int requestCode) {
        host.H2().requester = this;
        host.requestPermissions(permissions, requestCode);
    }

    public void j3(int requestCode, String[] permissions, int[] grantResults) {
    }
}
