/*
 * Receives bottle reports once they load; the list may hold any ReportEntity subtype.
 */
package app.util;

import au.com.dortelio.entity.ReportEntity;

import java.util.List;

public interface ReportsListener {
    void onReportsLoaded(List<? extends ReportEntity> reports);
}
