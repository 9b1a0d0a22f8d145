/*
 * Presenter for the medication detail screen; MedicationSaveCallback reads its view.
 */
package app.main.core.ui.medication;

import app.base.BasePresenter;

public class MedicationDetailPresenter extends BasePresenter<MedicationDetailView> {
}
