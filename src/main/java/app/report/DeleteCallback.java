/*
 * Reads the outcome of a delete request and reports it to the ReportPresenter's view as a boolean.
 * The request counts as deleted only when the response body exists and its result field equals
 * "deleted".
 */
package app.report;

import app.network.ApiCallback;

import au.com.dortelio.entity.BaseEntity;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

public final class DeleteCallback extends ApiCallback<BaseEntity>
{
    public final ReportPresenter presenter;

    public DeleteCallback(ReportPresenter reportPresenter) {
        super();

        this.presenter = reportPresenter;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        
        ReportView view = presenter.view;
        // A detached view means the result is dropped without further action.
        if (view == null) {
            return;
        }

        // A missing body, e.g. from an error status, yields false rather than an exception.
        view.showDeleteResult(response.body() != null && Intrinsics.areEqual(response.body().getResult(), "deleted"));
    }
}
