/*
 * Hosts ListingFragment in the container layout and passes on the intent's
 * intent_select_task_from_login flag, which is false when the extra is missing.
 */
package au.com.dortelio.ui.report.listing;

import android.os.Bundle;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseActivity;

/**
 * Hosts the report listing on phones.
 */
public class ReportListingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        replaceFragment(ListingFragment.newInstance(getIntent().getBooleanExtra("intent_select_task_from_login", false)), false);
    }
}
