/*
 * Screen contract for medication details: show one, receive a list, learn a save result and
 * whether it was a parent's, and submit.
 */
package app.main.core.ui.medication;

import au.com.dortelio.entity.MedicationEntity;

import app.base.BaseView;

import java.util.List;

public interface MedicationDetailView extends BaseView {
    void showMedication();

    void onMedicationsLoaded(List<MedicationEntity> medications);

    void onSaveResult(boolean success, boolean parentSign);

    void submit();
}
