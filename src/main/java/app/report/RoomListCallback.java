package app.report;

import app.base.BaseView;
import app.util.RoomsListener;

import au.com.dortelio.entity.RoomEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoomListCallback implements RoomsListener
{
    public final ReportPresenter presenter;

    public RoomListCallback(ReportPresenter reportPresenter) {
        super();
        
        this.presenter = reportPresenter;
    }

    @Override
    public void onRoomsLoaded(List<? extends RoomEntity> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        BaseView view = presenter.view;
        if (view == null) {
            return;
        }

        ((ReportView)view).showRooms((List<RoomEntity>) response);
    }

    @Override
    public void onRoomsError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        BaseView view = presenter.view;
        if (view == null) {
            return;
        }

        ((ReportView)view).dismissProgress();
    }
}
