package app.report;

import app.base.BaseView;
import app.network.ApiCallback;

import au.com.dortelio.entity.BaseEntity;

import b0.c0_2;

import w.o.c.h;

public final class DeleteCallback extends ApiCallback<BaseEntity>
{
    public final ReportPresenter presenter;

    public DeleteCallback(ReportPresenter reportPresenter) {
        super();

        this.presenter = reportPresenter;
    }

    @Override
    public void b(b0.d<BaseEntity> call, c0_2<BaseEntity> response) {
        h.e(call, "call");
        h.e(response, "response");
        
        BaseView view = presenter.view;
        // Nothing is reported once the view is detached.
        if (view == null) {
            return;
        }

        ((ReportView)view).showDeleteResult((response.b != null && h.a(((BaseEntity)response.b).getResult(), "deleted") ? true : false));
    }
}
