/*
 * Shows a medication in MedicationDetailFragment, fetching it first when the intent carries none.
 * The intent's extras bundle itself becomes the fragment's arguments, so a fetched medication is
 * put into that same bundle before showMedication is called. The toolbar's right button forwards
 * to the fragment's submit.
 */
package au.com.dortelio.ui.medicationdetail;

import android.os.Bundle;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.mvvm.base.BaseActivity;

import app.main.core.network.ApiFactory;
import app.network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts MedicationDetailFragment with the intent's extras as its arguments; the toolbar's right
 * button submits it. Without a BUNDLE_MEDICATION (a push gives only intent_injury_child) the
 * medication is loaded from the backend first; when none can be had the screen says so and closes.
 */
public class MedicationDetailActivity extends BaseActivity {
    public MedicationDetailFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        // Falls back to an empty bundle, so the fragment always has arguments and the key lookups
        // below never meet null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        fragment = new MedicationDetailFragment();
        fragment.setArguments(extras);
        replaceFragment(fragment, false);
        // A medication that is already supplied is shown directly, with no request.
        if (extras.containsKey("BUNDLE_MEDICATION")) {
            fragment.showMedication();
            return;
        }
        showProgress();
        // Looked up by the intent_injury_child extra. When that extra is missing, the request is
        // made with null.
        new ApiFactory().service.getMedication(extras.getString("intent_injury_child"))
                .enqueue(new ApiCallback<MedicationEntity>() {
                    @Override
                    public void onResponse(Call<MedicationEntity> call, Response<MedicationEntity> response) {
                        // An empty body is treated as a failure, so the screen toasts and closes
                        // just as it does on a network error.
                        if (response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        dismissProgress();
                        // Written into the fragment's own arguments bundle, which showMedication
                        // then displays.
                        extras.putSerializable("BUNDLE_MEDICATION", response.body());
                        fragment.showMedication();
                    }

                    @Override
                    public void onFailure(Call<MedicationEntity> call, Throwable t) {
                        dismissProgress();
                        showToastRes(R.string.medication_not_found);
                        finish();
                    }
                });
    }

    @Override
    public void onBarRightClick() {
        fragment.submit();
    }
}
