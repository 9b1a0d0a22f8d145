/*
 * Callback for a medication save that holds the presenter and whether the save was the parent's.
 * Both outcomes end the progress indicator and report through the presenter's view, passing parent
 * along unchanged.
 */
package app.main.core.ui.medication;

import au.com.dortelio.entity.BaseEntity;

import app.network.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Ends the progress and reports whether the backend answered "success".
 */
public class MedicationSaveCallback extends ApiCallback<BaseEntity> {
    public final MedicationDetailPresenter presenter;
    public final boolean parent;

    public MedicationSaveCallback(MedicationDetailPresenter presenter, boolean parent) {
        this.presenter = presenter;
        this.parent = parent;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        presenter.view.dismissProgress();
        // Success needs a body whose result is exactly "success"; a null body, e.g. from an error
        // status, or any other result counts as failure.
        presenter.view.onSaveResult(response.body() != null && "success".equals(response.body().getResult()), parent);
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        presenter.view.dismissProgress();
        presenter.view.onSaveResult(false, parent);
    }
}
