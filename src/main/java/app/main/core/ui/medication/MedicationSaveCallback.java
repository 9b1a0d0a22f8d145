package app.main.core.ui.medication;

import au.com.dortelio.entity.BaseEntity;

import app.network.ApiCallback;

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
    public void b(b0.d<BaseEntity> call, b0.c0_2<BaseEntity> response) {
        presenter.view.dismissProgress();
        presenter.view.onSaveResult(response.b != null && "success".equals(response.b.getResult()), parent);
    }

    @Override
    public void a(b0.d<BaseEntity> call, Throwable t) {
        presenter.view.dismissProgress();
        presenter.view.onSaveResult(false, parent);
    }
}
