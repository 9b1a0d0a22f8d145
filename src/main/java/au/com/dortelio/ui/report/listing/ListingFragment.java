/*
 * Fragment that shows the reports title in both the toolbar and the simple_text view of the
 * container layout. newInstance builds it with the intent_select_task_from_login flag stored in
 * its arguments.
 */
package au.com.dortelio.ui.report.listing;

import android.os.Bundle;
import android.widget.TextView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseFragment;

/**
 * The report listing in its plainest form.
 */
public class ListingFragment extends BaseFragment {

    public static ListingFragment newInstance(boolean selectTaskFromLogin) {
        ListingFragment fragment = new ListingFragment();
        // A fresh bundle holding only the flag.
        Bundle arguments = new Bundle();
        arguments.putBoolean("intent_select_task_from_login", selectTaskFromLogin);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initData() {
        titleText.setText(R.string.title_reports);
        ((TextView) rootView.findViewById(R.id.simple_text)).setText(R.string.title_reports);
    }
}
