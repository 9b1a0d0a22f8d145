/*
 * Supplies shared behavior for the app's activities: toolbar buttons, toast and loading-dialog
 * helpers, fragment swapping in one container, back navigation and screen analytics. onCreate
 * fixes the order subclasses rely on. It recovers the view-model cache, inflates and binds
 * getLayoutId(), and looks up the toolbar views. It then runs onInitialize and tracks the screen
 * name. The cache survives configuration changes by being handed back as the custom
 * non-configuration instance, and it is emptied only when the activity stops while finishing.
 */
package au.com.dortelio.mvvm.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import au.com.dortelio.MyApplication;
import au.com.dortelio.dubbocps.R;
import au.com.dortelio.ui.report.listing.ListingFragment;
import au.com.dortelio.ui.report.listing.ReportListingActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.app.core.mvvm.ViewModelCache;
import common.app.core.mvvm.ViewModelCacheOwner;
import common.app.core.ui.helper.ActivityHelper;
import common.app.core.ui.widget.LoadingDialog;
import common.app.core.utils.BaseContextWrapper;
import common.app.core.utils.PreferenceUtils;
import app.client.core.util.ValidationUtils;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements
        View.OnClickListener, ViewModelCacheOwner {
    public ViewModelCache viewModelStore;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public TextView titleText;
    public ActivityHelper helper;
    public ImageButton filterButton;
    public Dialog progressDialog;
    /**
     * Read by trackScreen at the end of onCreate, so a subclass must assign it before then, for
     * example in onInitialize, for the screen to be tracked.
     */
    public String screenName;
    public Toast toast;

    public void bindViews() {
        leftButton = findViewById(R.id.toolbar_btn_left);
        rightButton = findViewById(R.id.toolbar_btn_right);
        titleText = findViewById(R.id.toolbar_txt_title);
        filterButton = findViewById(R.id.toolbar_btn_filter);
    }

    public abstract int getLayoutId();

    public void onInitialize(Bundle savedInstance) {

    }

    public void onLeftAction() {
    }

    public void showToast(String message) {
        // Cancelling the previous toast makes a new message appear at once instead of queueing
        // behind the old one.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToastRes(int messageId) {
        showToast(getString(messageId));
    }


    public void showProgress() {
        // A second call while the dialog is up does nothing, so repeated calls do not stack
        // dialogs.
        if (progressDialog != null && progressDialog.isShowing()) return;
        Dialog dialog = new LoadingDialog(this);
        dialog.setTitle("");
        dialog.setCancelable(false);
        dialog.addContentView(new ProgressBar(this), new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));
        dialog.show();
        progressDialog = dialog;
    }

    public void dismissProgress() {
        // Before any showProgress, progressDialog is null; the exception is swallowed, so this can
        // be called unconditionally.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void replaceFragment(BaseFragment newFragment, boolean addToBackstack) {


        FragmentManager fragmentManager = getSupportFragmentManager();
        // Building a raw BackStackRecord lets the add operation and back-stack fields be set
        // directly below.
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);

        BaseFragment oldFragment = (BaseFragment) fragmentManager
                .findFragmentById(R.id.activity_container);
        // An already attached fragment is removed and added again in the same transaction, tagged
        // with its class name.
        if (newFragment.isAdded()) {
            transaction.remove(newFragment);
        }
        transaction.doAddOp(R.id.activity_container, newFragment, newFragment
                .getClass().getName(), FragmentTransaction.OP_ADD);
        if (addToBackstack) {
            // add to the back stack without a name
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.mAddToBackStack = true;
            transaction.mName = null;
        }
        // The previous fragment is hidden rather than removed, so its view and state stay in
        // memory and reappear when this transaction is popped.
        if (oldFragment != null) {
            if (oldFragment instanceof ListingFragment) {
                ((ListingFragment) oldFragment).setUserVisibleHint(false);
            }
            transaction.hide(oldFragment);
        }

        try {
            // Commit failures, such as committing after the state was saved, are swallowed, and
            // the replacement then does not happen.
            transaction.commit();

        } catch (Exception e) {
        }
    }

    /**
     * With an empty or absent back stack the activity finishes. Otherwise a request is queued with
     * last argument POP_BACK_STACK_INCLUSIVE when eraseAll is set, else 0, unless isStateSaved()
     * returns true.
     */
    public void navigateBack(boolean eraseAll) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<BackStackRecord> backStack = fragmentManager.mBackStack;
        int count = backStack != null ? backStack.size() : 0;

        if (count > 0) {
            // enqueueAction with state loss disallowed throws once the state is saved, so the
            // request is dropped instead.
            if (!fragmentManager.isStateSaved()) {
                if (eraseAll) {
                    // No name and id -1 with the inclusive flag pops every entry; with flags 0
                    // only the top entry is popped.
                    fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, FragmentManager.POP_BACK_STACK_INCLUSIVE), false);
                } else {
                    fragmentManager.enqueueAction(fragmentManager.new PopBackStackState(null, -1, 0), false);
                }

            }
        } else {
            finish();
        }
    }

    public void trackScreen(String screenName) {
        MyApplication application = (MyApplication) getApplication();
        // A null name, as when no subclass set screenName, skips tracking.
        if (screenName != null) {
            FirebaseAnalytics analytics = application.mAnalytics;
            analytics.setCurrentScreen(this, screenName, null);
        }
    }

    @OnClick(R.id.toolbar_btn_left)
    public void onBarLeftClick() {
        ValidationUtils.hideKeyboard(this);
        finish();
    }

    @OnClick(R.id.toolbar_btn_right)
    public void onBarRightClick() {
        // Tablets show the listing as a fragment in this activity's container, added to the back
        // stack so back returns here; phones open it as a separate activity.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            replaceFragment(ListingFragment.newInstance(false), true);
        } else {
            Intent intent = new Intent(this, ReportListingActivity.class);
            intent.putExtra("intent_select_task_from_login", false);
            startActivity(intent);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new BaseContextWrapper()
                .wrap(newBase));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the view models held by the instance destroyed in a
        // configuration change are reused.
        ComponentActivity.NonConfigurationInstances retained = (ComponentActivity.NonConfigurationInstances) getLastNonConfigurationInstance();

        // A new cache is made on first launch or when nothing custom was retained.
        viewModelStore = (retained == null ? null : retained.custom) == null ? new ViewModelCache() :
                (ViewModelCache) retained.custom;

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);
        // This second call replaces the first: the keyboard starts hidden, and the window pans
        // rather than resizes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        helper = new ActivityHelper(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        // Preferences are initialised before bindViews and onInitialize so subclass setup can read
        // them.
        PreferenceUtils.init(getApplicationContext());

        bindViews();
        onInitialize(savedInstanceState);
        trackScreen(screenName);
    }

    @Override
    public void onStop() {
        super.onStop();

        // On a configuration change isFinishing is false, so the cache is kept for the next
        // instance; it is cleared only when the activity really ends.
        if (isFinishing()) {
            ViewModelCache store = viewModelStore;
            synchronized (store) {
                store.viewModels.clear();
            }
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public ViewModelCache getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onClick(View view) {
    }

}
