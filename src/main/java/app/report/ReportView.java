/*
 * Screen contract for reports, receiving flattened report rows, the room list and the boolean
 * outcome of a delete.
 */
package app.report;

import app.base.BaseView;

import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;

import java.util.List;

public interface ReportView extends BaseView {

    void showReports(List<? extends ReportEntity> reports);

    void showRooms(List<? extends RoomEntity> rooms);

    void showDeleteResult(boolean deleted);
}
