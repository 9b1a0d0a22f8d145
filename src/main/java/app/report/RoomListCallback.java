/*
 * Passes room-loading results to the ReportPresenter's view. A successful load is forwarded as-is
 * to showRooms. An error only dismisses the progress indicator and shows no message. Both paths do
 * nothing when the view is null.
 */
package app.report;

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

        ReportView view = presenter.view;
        if (view == null) {
            return;
        }

        view.showRooms(response);
    }

    @Override
    public void onRoomsError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        ReportView view = presenter.view;
        if (view == null) {
            return;
        }

        // The throwable is not shown to the user; only the progress state is ended.
        view.dismissProgress();
    }
}
