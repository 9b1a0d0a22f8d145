package au.com.dortelio.ui.medicationdetail;

import android.os.Bundle;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseActivity;

/**
 * Hosts MedicationDetailFragment with the intent's extras as its arguments; the toolbar's right
 * button submits it.
 */
public class MedicationDetailActivity extends BaseActivity {
    public MedicationDetailFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        fragment = new MedicationDetailFragment();
        fragment.A3(getIntent().getExtras());
        replaceFragment(fragment, false);
        fragment.showMedication();
    }

    @Override
    public void onBarRightClick() {
        fragment.submit();
    }
}
