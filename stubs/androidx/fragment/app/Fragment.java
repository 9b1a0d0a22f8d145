/* Stand-in for androidx.fragment.app.Fragment; its FragmentManager drives the lifecycle. */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
    /** Arguments. */
    public Bundle mArguments;
    /** The manager it was added to, null until then. */
    public FragmentManager mFragmentManager;
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry();
    public FragmentActivity host;
    public View mView;
    public int containerId;
    public String tag;
    public boolean userVisibleHint = true;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean isAdded() {
        return host != null;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public String getString(int resId) {
        // When detached, this throws NullPointerException here, while androidx throws
        // IllegalStateException.
        return host.getString(resId);
    }

    /** Asks the host activity; its result comes back to this fragment's onRequestPermissionsResult. */
    public void requestPermissions(String[] permissions, int requestCode) {
        host.getSupportFragmentManager().requester = this;
        host.requestPermissions(permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
