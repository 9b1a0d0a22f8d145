/*
 * Requests rooms and bottle reports at the same time and hands each answer to RoomListCallback or
 * ReportListCallback, both built on ReportPresenter. The rooms label and the report list are
 * filled by showRooms and showReports. Tapping a report deletes it through the API, and
 * DeleteCallback, also on the presenter, leads to showDeleteResult, which reloads both lists after
 * a success. The presenter is attached in onInitialize and detached on destroy.
 */
package au.com.dortelio.ui.report.reports;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.OnItemClickListener;
import app.main.core.network.ApiFactory;
import app.main.core.network.ApiService;
import app.network.ApiCallback;
import app.report.DeleteCallback;
import app.report.ReportAdapter;
import app.report.ReportListCallback;
import app.report.ReportPresenter;
import app.report.ReportView;
import app.report.RoomListCallback;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bottle reports grouped under their children, the room names, and a delete on every bottle row.
 */
public class ReportActivity extends BaseActivity implements ReportView, OnItemClickListener {
    public final ReportPresenter presenter = new ReportPresenter();
    /**
     * Created once in onInitialize and reused by load and by every delete.
     */
    public ApiService service;
    public RecyclerView list;
    public TextView rooms;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void onInitialize(Bundle savedInstance) {
        list = findViewById(R.id.report_list);
        rooms = findViewById(R.id.report_rooms);
        titleText.setText(getIntent().getStringExtra("intent_report_page"));
        presenter.attachView(this);
        service = new ApiFactory().service;
        load();
    }

    public void load() {
        // One progress dialog covers both requests. Only showReports and showDeleteResult dismiss
        // it.
        showProgress();
        RoomListCallback roomCallback = new RoomListCallback(presenter);
        service.getRooms().enqueue(new ApiCallback<List<RoomEntity>>() {
            @Override
            public void onResponse(Call<List<RoomEntity>> call, Response<List<RoomEntity>> response) {
                // A missing body becomes a rooms error rather than an empty list.
                if (response.body() == null) {
                    roomCallback.onRoomsError(new IllegalStateException("no rooms"));
                } else {
                    roomCallback.onRoomsLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<RoomEntity>> call, Throwable t) {
                roomCallback.onRoomsError(t);
            }
        });
        ReportListCallback reportCallback = new ReportListCallback(presenter);
        service.getBottleReports().enqueue(new ApiCallback<List<ReportEntity>>() {
            @Override
            public void onResponse(Call<List<ReportEntity>> call, Response<List<ReportEntity>> response) {
                // A missing body is passed on as an empty list, so the callback never receives
                // null.
                reportCallback.onReportsLoaded(response.body() == null ? new ArrayList<>() : response.body());
            }
        });
    }

    @Override
    public void showReports(List<? extends ReportEntity> reports) {
        dismissProgress();
        // A new adapter on every call replaces the old rows entirely, which is how a reload after
        // a delete shows the fresh data.
        list.setAdapter(new ReportAdapter(this, reports));
    }

    @Override
    public void showRooms(List<? extends RoomEntity> roomList) {
        StringBuilder names = new StringBuilder();
        for (RoomEntity room : roomList) {
            // A comma goes only between names, as in "A, B, C". An empty list leaves the label
            // blank.
            names.append(names.length() == 0 ? "" : ", ").append(room.getName());
        }
        rooms.setText(names);
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The progress dialog stays up until showDeleteResult runs.
        showProgress();
        // The clicked item is cast to ReportEntity, so the adapter must hand back report entities.
        service.deleteBottle(((ReportEntity) item).getId()).enqueue(new DeleteCallback(presenter));
    }

    @Override
    public void showDeleteResult(boolean response) {
        dismissProgress();
        showToastRes(response ? R.string.report_deleted : R.string.report_delete_failed);
        // Only a successful delete reloads. After a failure the list stays as it was.
        if (response) {
            load();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onInitialize.
        presenter.detachView();
        super.onDestroy();
    }
}
