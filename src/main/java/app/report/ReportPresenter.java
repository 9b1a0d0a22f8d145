/*
 * Holds the ReportView in its inherited view field, which the report callbacks read.
 */
package app.report;

import app.base.BasePresenter;

public final class ReportPresenter extends BasePresenter<ReportView>
{

}
