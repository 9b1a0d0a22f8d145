/*
 * Flattens loaded reports into the row list that ReportAdapter displays. Each report with at least
 * one bottle becomes a header row followed by its bottles, and reports with none are dropped. For
 * example, A with 2 bottles, B with none and C with 1 give [A, a1, a2, C, c1]. The passed entities
 * are modified in place: headers are flagged, and each bottle receives its parent's child id.
 */
package app.report;

import app.util.ReportsListener;

import au.com.dortelio.entity.ReportEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportListCallback implements ReportsListener
{
    public final ReportPresenter presenter;

    public ReportListCallback(ReportPresenter reportPresenter) {
        super();
        this.presenter = reportPresenter;
    }

    @Override
    public final void onReportsLoaded(List<? extends ReportEntity> reports) {
        Intrinsics.checkNotNullParameter(reports, "reports");
        
        // When there is no view, the reports are neither flattened nor delivered.
        if (presenter.view != null) {
            List<ReportEntity> rows = new ArrayList<>();
            for (ReportEntity reportEntity : reports) {
                Collection<ReportEntity> collection = reportEntity.getBottles();
                
                if (collection == null || collection.isEmpty()) {
                    continue;
                }

                // The header flag drives the adapter's choice of view type and layout.
                reportEntity.setHeader(true);
                rows.add(reportEntity);

                for (ReportEntity bottle : reportEntity.getBottles()) {
                    Intrinsics.checkNotNullExpressionValue(bottle, "bottle");
                    bottle.setChildId(reportEntity.getChildId());
                }

                rows.addAll(reportEntity.getBottles());
            }

            presenter.view.showReports(rows);
        }

    }
}
