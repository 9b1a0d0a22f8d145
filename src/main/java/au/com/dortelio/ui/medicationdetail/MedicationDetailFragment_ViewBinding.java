/*
 * Wires the medication detail fragment's views to its fields and attaches the click handler for
 * the time field. The constructor first runs the base binding, then looks up each view by id in
 * the inflated source view and assigns it to the matching fragment field. These ids must stay in
 * step with the fragment's @BindView annotations, since both name the same fields.
 */
package au.com.dortelio.ui.medicationdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import app.client.core.util.ValidationUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MedicationDetailFragment_ViewBinding extends BaseFragment_ViewBinding {

	/**
	 * Holds the time field view that carries the click listener set in the constructor.
	 */
	public View editTimeView;

	public MedicationDetailFragment_ViewBinding(MedicationDetailFragment target, View source) {
		super(target, source);
		target.lbName = Utils
			.findRequiredViewAsType(source, R.id.injury_detail_tv_name, "field 'lbName'", TextView.class);
		target.lbDate = Utils
			.findRequiredViewAsType(source, R.id.injury_detail_tv_location, "field 'lbDate'", TextView.class);
		target.tvName = Utils
			.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_date, "field 'tvName'", TextView.class);
		target.tvDate = Utils
			.findRequiredViewAsType(source, R.id.injury_detail_tv_incident_loc, "field 'tvDate'", TextView.class);
		target.lbExpiry = Utils
			.findRequiredViewAsType(source, R.id.injury_detail_tv_expiry, "field 'lbExpiry'", TextView.class);
		target.tvExpiry = Utils
			.findRequiredViewAsType(source, R.id.injury_detail_tv_expiry_value, "field 'tvExpiry'", TextView.class);
		target.llMedia = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_ll_media, "field 'llMedia'", LinearLayout.class);
		target.mediaView = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_media, "field 'mediaView'", MediaView
				.class);
		target.llAdministered = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_ll_administered, "field 'llAdministered'", LinearLayout.class);
		target.imvParentSign = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_imv_parent_sign, "field 'imvParentSign'", ImageView.class);
		target.tvParentName = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_tv_parent_name, "field 'tvParentName'", TextView.class);
		target.svParentSign = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_sv_parent, "field 'svParentSign'", SignatureView
				.class);
		target.llStaffAdmin = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_ll_staff_admin, "field 'llStaffAdmin'", LinearLayout.class);
		View view;
		// The time field is fetched as a plain View first, so the same instance can be cast into
		// target.edtTime, kept in editTimeView and given the listener.
		view = Utils.findRequiredView(source, R.id.medication_details_edt_tobe_administered, "field 'edtTime' and method 'onAdminTobe'");
		target.edtTime = Utils
			.castView(view, R.id.medication_details_edt_tobe_administered, "field 'edtTime'", EditText.class);
		editTimeView = view;
		// DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
		// double tap opens only one picker.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View clicked) {
				// target.baseActivity is read when the click happens, not at binding time. The
				// clicked view is passed back cast to EditText.
				ValidationUtils.showDateTimePicker(target.baseActivity, (EditText) clicked, null, null, true, false, null);
			}
		});
		target.edtDosage = Utils
			.findRequiredViewAsType(source, R.id.medication_details_edt_dosage_administered, "field 'edtDosage'", EditText.class);
		target.edtMethod = Utils
			.findRequiredViewAsType(source, R.id.medication_details_edt_method, "field 'edtMethod'", EditText.class);
		target.edtWitnessName = Utils
			.findRequiredViewAsType(source, R.id.medication_details_edt_witness_name, "field 'edtWitnessName'", EditText.class);
		target.svStaff = Utils
			.findRequiredViewAsType(source, R.id.medication_details_sv_staff, "field 'svStaff'", SignatureView
				.class);
		target.svWitness = Utils
			.findRequiredViewAsType(source, R.id.medication_details_sv_witness, "field 'svWitness'", SignatureView
				.class);
		target.llAdminInput = Utils
			.findRequiredViewAsType(source, R.id.medication_detail_ll_administered_input, "field 'llAdminInput'", LinearLayout.class);
		target.llComments = Utils.findRequiredViewAsType(source, R.id.medication_admin_detail_ll_comments, "field 'llComments'", LinearLayout.class);
		target.tvComments = Utils.findRequiredViewAsType(source, R.id.medication_admin_detail_tv_comments, "field 'tvComments'", TextView.class);
	}
}
