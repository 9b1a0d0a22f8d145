/*
 * Shows one medication record taken from the fragment arguments and lets the user either sign it
 * as a parent or record a new administration as staff. showMedication fills the header, the
 * optional expiry, comments and media sections, the parent-signature area and two lists of
 * inflated rows, then hides the input area for parents or completed records. submit validates the
 * input and calls uploadSignature for each signature bitmap. The upload callbacks collect the
 * returned URLs into the shared tobeAdministered and uploadCount fields, then call
 * postAdministration, which sends the update request. onSaveResult closes the screen on success or
 * reports failure.
 */
package au.com.dortelio.ui.medicationdetail;

import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.entity.MedicationEntity.Administered;
import au.com.dortelio.ui.view.MediaView;
import au.com.dortelio.ui.view.SignatureView;

import butterknife.BindView;

import com.google.gson.JsonObject;

import app.main.core.base.fragment.BaseMvpFragment;
import app.main.core.network.ApiFactory;
import app.main.core.ui.media.listener.OnMediaClickListener;
import app.main.core.ui.medication.MedicationDetailPresenter;
import app.main.core.ui.medication.MedicationDetailView;
import app.main.core.ui.medication.MedicationSaveCallback;
import common.app.core.utils.PreferenceUtils;
import app.main.core.utils.UserInfo;
import app.client.core.util.ValidationUtils;

import common.media.MediaHelper;

import java.util.List;

/**
 * Acts both as the MVP view for MedicationDetailPresenter and as the media click listener that
 * showMedication hands to mediaView.
 */
public class MedicationDetailFragment
	extends BaseMvpFragment<MedicationDetailView, MedicationDetailPresenter>
	implements MedicationDetailView, OnMediaClickListener {

	// EditText
	@BindView(R.id.medication_details_edt_dosage_administered)
	public EditText edtDosage;
	@BindView(R.id.medication_details_edt_method)
	public EditText edtMethod;
	@BindView(R.id.medication_details_edt_tobe_administered)
	public EditText edtTime;
	@BindView(R.id.medication_details_edt_witness_name)
	public EditText edtWitnessName;
	// ImageView
	@BindView(R.id.medication_detail_imv_parent_sign)
	public ImageView imvParentSign;

	// TextView
	@BindView(R.id.injury_detail_tv_location)
	public TextView lbDate;
	@BindView(R.id.injury_detail_tv_expiry)
	public TextView lbExpiry;
	@BindView(R.id.injury_detail_tv_name)
	public TextView lbName;

	// LinearLayout
	@BindView(R.id.medication_detail_ll_administered_input)
	public LinearLayout llAdminInput;
	@BindView(R.id.medication_detail_ll_administered)
	public LinearLayout llAdministered;
	@BindView(R.id.medication_admin_detail_ll_comments)
	public LinearLayout llComments;
	@BindView(R.id.medication_detail_ll_media)
	public LinearLayout llMedia;
	@BindView(R.id.medication_detail_ll_staff_admin)
	public LinearLayout llStaffAdmin;

	// MediaView
	@BindView(R.id.medication_detail_media)
	public MediaView mediaView;

	// Medication
	public MedicationEntity medication;
	// SignatureView
	@BindView(R.id.medication_detail_sv_parent)
	public SignatureView svParentSign;
	@BindView(R.id.medication_details_sv_staff)
	public SignatureView svStaff;
	@BindView(R.id.medication_details_sv_witness)
	public SignatureView svWitness;
	@BindView(R.id.medication_admin_detail_tv_comments)
	public TextView tvComments;
	@BindView(R.id.injury_detail_tv_incident_loc)
	public TextView tvDate;

	@BindView(R.id.injury_detail_tv_expiry_value)
	public TextView tvExpiry;
	@BindView(R.id.injury_detail_tv_incident_date)
	public TextView tvName;
	@BindView(R.id.medication_detail_tv_parent_name)
	public TextView tvParentName;

	/**
	 * Built by submit on the staff path and filled with the two signature URLs by the upload
	 * callbacks; postAdministration reads it once both URLs have arrived.
	 */
	public Administered tobeAdministered;

	/**
	 * Counts successful uploads in the current staff attempt. A failed upload is not counted, so
	 * no update is posted for that attempt.
	 */
	public int uploadCount;

	/**
	 * Builds the JSON request from the stored staff id and token, plus either the parent fields or
	 * the administration fields. It wraps them under "medication" and sends the request
	 * asynchronously for this medication's id. With parent true, only the URL in administered's
	 * staff signature slot is read. With parent false, every administration field is sent and the
	 * witness URL is added last. The parent flag is passed to MedicationSaveCallback together with
	 * the presenter.
	 */
	public final void postAdministration(boolean parent, Administered administered) {
		MedicationDetailPresenter presenter = presenterHolder.presenter;
		String id = medication.getId();
		JsonObject body = new JsonObject();
		body.addProperty("StaffId", PreferenceUtils.getString("pref_user_id", ""));
		body.addProperty("Token", PreferenceUtils.getString("pref_user_tkn", ""));
		String signature;
		String signatureKey;
		if (parent) {
			body.addProperty("Parent", UserInfo.getFullName());
			// the parent signature url is carried in the staff signature slot
			signature = administered.getStaffSignature();
			signatureKey = "ParentSignature";
		} else {
			body.addProperty("DateTime", administered.getDateTime());
			body.addProperty("Dosage", administered.getDosage());
			body.addProperty("Method", administered.getMethod());
			body.addProperty("StaffName", UserInfo.getFullName());
			body.addProperty("StaffSignature", administered.getStaffSignature());
			body.addProperty("Witness", administered.getWitness());
			signature = administered.getWitnessSignature();
			signatureKey = "WitnessSignature";
		}
		// Both branches end here, so each request carries exactly one of ParentSignature or
		// WitnessSignature.
		body.addProperty(signatureKey, signature);
		JsonObject request = new JsonObject();
		request.add("medication", body);
		new ApiFactory().service.updateMedication(request, id)
			.enqueue(new MedicationSaveCallback(presenter, parent));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_medication_detail;
	}

	@Override
	public Class<MedicationDetailPresenter> getPresenterClass() {
		return MedicationDetailPresenter.class;
	}

	/**
	 * Must run after the arguments are set: it reads the medication from them and returns before
	 * touching any view if none is there. Each optional section is shown only when its text is
	 * non-null and non-empty, so a blank expiry, comment or media URL leaves that section at its
	 * layout visibility.
	 */
	@Override
	public void showMedication() {
		attachView(this);
		medication = (MedicationEntity) arguments.getSerializable("BUNDLE_MEDICATION");
		if (medication == null) return;
		lbName.setText(R.string.name_of_medication);
		lbDate.setText(R.string.last_administered);
		svStaff.setHint(R.string.staff_signature);
		svWitness.setHint(R.string.witness_signature);
		tvDate.setText(medication.getLastAdministered());
		tvName.setText(medication.getMedicationName());
		if (medication.getExpiryDate() != null && !medication.getExpiryDate()
			.isEmpty()) {
			tvExpiry.setVisibility(View.VISIBLE);
			lbExpiry.setVisibility(View.VISIBLE);
			tvExpiry.setText(medication.getExpiryDate());
		}

		if (medication.getComments() != null && !medication.getComments()
			.isEmpty()) {
			llComments.setVisibility(View.VISIBLE);
			tvComments.setText(medication.getComments());
		}

		if (medication.getMediaUrl() != null && !medication.getMediaUrl()
			.isEmpty()) {
			mediaView.setMedia(baseActivity, medication.getMediaUrl(), this);
			llMedia.setVisibility(View.VISIBLE);
		}

		// A parent sees the signature pad only while no parent signature is stored. Everyone else,
		// and a parent who has already signed, sees the stored signature image with a name and
		// date line.
		if (ValidationUtils.isParent() && (medication.getParentSignature() == null || medication
			.getParentSignature().isEmpty())) {
			svParentSign.setHint(R.string.parent_guardian_signature);
			svParentSign.setVisibility(View.VISIBLE);
		} else {
			imvParentSign.setVisibility(View.VISIBLE);
			tvParentName.setVisibility(View.VISIBLE);
			String name = medication.getAcknowledgement() != null && !medication
				.getAcknowledgement().isEmpty()
				? medication.getAcknowledgement()
				: medication.getParent();
			// Without an acknowledgement date, getDateAdded is read, so one of the two dates must
			// be non-null here.
			String date = DateFormat.format("yyyy/MM/dd hh:mm a", medication
				.getAcknowledgementDate() != null
				? medication.getAcknowledgementDate()
				.getDate()
				: medication.getDateAdded().getDate()).toString();
			// Joins the name and the formatted date with one space. The acknowledgement text wins
			// when it is non-empty, otherwise the parent name is used. The pattern's hh and a give
			// a 12-hour time with an AM/PM marker.
			tvParentName.setText(String.format("%s %s", name, date));
			ValidationUtils
				.loadImage(baseActivity, imvParentSign, medication.getParentSignature(),
					0, 0);
		}

		// Adds one row per scheduled dose, showing time, method and dosage, appended in list
		// order.
		if (medication.getTobeAdministered() != null && medication
			.getTobeAdministered().size() > 0) {
			LayoutInflater inflater = LayoutInflater.from(baseActivity);
			for (int i = 0; i < medication.getTobeAdministered().size(); i++) {
				Administered administered = medication.getTobeAdministered()
					.get(i);
				View view = inflater
					.inflate(R.layout.layout_medication_admin_details, null);
				TextView subTobeAdministered = view
					.findViewById(R.id.medication_admin_detail_tv_tobe);
				TextView subAdminDosage = view
					.findViewById(R.id.medication_admin_detail_tv_dosage);
				TextView subAdminMethod = view
					.findViewById(R.id.medication_admin_detail_tv_method);
				View separator = view
					.findViewById(R.id.medication_admin_detail_sep);
				// Hiding only the last row's separator leaves separators between rows, so three
				// rows show two separators.
				if (i == (medication.getTobeAdministered().size() - 1))
					separator.setVisibility(View.GONE);
				subTobeAdministered.setText(administered.getTime());
				subAdminMethod.setText(administered.getMethod());
				subAdminDosage.setText(administered.getDosage());
				llAdministered.addView(view);
			}
			llAdministered.setVisibility(View.VISIBLE);
		}

		// Past administrations reuse the same row layout but reveal the staff and witness name and
		// signature views. They also relabel the first two captions as a recorded date-time and
		// the dosage given.
		if (medication.getMedicationAdministered() != null && medication
			.getMedicationAdministered().size() > 0) {
			LayoutInflater inflater = LayoutInflater.from(baseActivity);
			for (int i = 0; i < medication.getMedicationAdministered()
				.size(); i++) {
				Administered administered = medication
					.getMedicationAdministered().get(i);
				View view = inflater
					.inflate(R.layout.layout_medication_admin_details, null);
				TextView subTobeAdministered = view
					.findViewById(R.id.medication_admin_detail_tv_tobe);
				TextView subAdminDosage = view
					.findViewById(R.id.medication_admin_detail_tv_dosage);
				TextView subAdminMethod = view
					.findViewById(R.id.medication_admin_detail_tv_method);
				TextView tvStaffName = view
					.findViewById(R.id.medication_admin_tv_staff_name);
				TextView tvWitnessName = view
					.findViewById(R.id.medication_admin_tv_witness_name);
				// This local lbDate is the row's caption and hides the lbDate field inside the
				// loop, so the field is not changed here.
				TextView lbDate = view
					.findViewById(R.id.medication_admin_detail_lb_tobe);
				TextView lbDos = view
					.findViewById(R.id.medication_admin_detail_lb_dosage);
				ImageView imvSign = view
					.findViewById(R.id.medication_admin_imv_staff_sign);
				ImageView imvWitSign = view
					.findViewById(R.id.medication_admin_imv_witness_sign);
				TextView staff = view
					.findViewById(R.id.medication_admin_detail_lb_staff);
				TextView witness = view
					.findViewById(R.id.medication_admin_detail_lb_witness);
				staff.setText(R.string.staff_name);
				witness.setText(R.string.witness_name);
				tvStaffName.setVisibility(View.VISIBLE);
				tvWitnessName.setVisibility(View.VISIBLE);
				imvSign.setVisibility(View.VISIBLE);
				imvWitSign.setVisibility(View.VISIBLE);
				staff.setVisibility(View.VISIBLE);
				witness.setVisibility(View.VISIBLE);
				View separator = view
					.findViewById(R.id.medication_admin_detail_sep);
				if (i == (medication.getMedicationAdministered().size() - 1))
					separator.setVisibility(View.GONE);
				lbDate.setText(R.string.date_time);
				lbDos.setText(R.string.dosage_administered);
				subTobeAdministered.setText(administered.getDateTime());
				subAdminMethod.setText(administered.getMethod());
				subAdminDosage.setText(administered.getDosage());
				tvStaffName.setText(administered.getStaffName());
				tvWitnessName.setText(administered.getWitness());
				ValidationUtils
					.loadImage(baseActivity, imvSign, administered.getStaffSignature(), 0, 0);
				ValidationUtils
					.loadImage(baseActivity, imvWitSign, administered.getWitnessSignature(), 0, 0);
				llStaffAdmin.addView(view);
			}
			llStaffAdmin.setVisibility(View.VISIBLE);
		}
		// Runs last, so it overrides whatever was shown above. Parents never get the staff input
		// fields, and a completed record gets no input area.
		if (ValidationUtils.isParent() || medication.isCompleted())
			llAdminInput.setVisibility(View.GONE);
	}

	@Override
	public void onMedicationsLoaded(List<MedicationEntity> medications) {}

	/**
	 * The item argument is ignored; index selects which of the medication's media MediaHelper
	 * opens.
	 */
	@Override
	public void onMediaClick(Object item, View view, int index) {
		MediaHelper
			.openMedia(baseActivity, medication.getMediaUrl(), index);
	}

	@Override
	public void onMediaRemoved(Object item, View view, int index) {}

	/**
	 * On success the hosting activity is finished before the message is shown. parentSign chooses
	 * between the signing message and the update message.
	 */
	@Override
	public void onSaveResult(boolean success, boolean parentSign) {
		if (success) {
			baseActivity.finish();
			showMessage(parentSign ? R.string.signing_medication_report_success
					: R.string.medication_updated);
		} else showMessage(R.string.update_fails);
	}

	/**
	 * Parents only need a non-empty parent signature pad. Staff need all four text fields and both
	 * signature pads. The || chain stops at the first field that fails validateRequired, so later
	 * fields are not checked in that call. Progress is shown only after validation passes, so the
	 * early returns never leave it showing.
	 */
	@Override
	public void submit() {
		Bitmap signature;
		int type;
		if (ValidationUtils.isParent()) {
			if (svParentSign.signaturePad.isEmpty) {
				showMessage(R.string.must_sign_signature);
				return;
			}
			baseActivity.showProgress();
			signature = svParentSign.getSignaturePad().getSignatureBitmap();
			type = 12;
		} else {
			if (!ValidationUtils.validateRequired(edtTime) || !ValidationUtils.validateRequired(edtDosage)
				|| !ValidationUtils.validateRequired(edtMethod) || !ValidationUtils
				.validateRequired(edtWitnessName)) return;
			if (svStaff.signaturePad.isEmpty || svWitness.signaturePad.isEmpty) {
				showMessage(R.string.must_sign_signature);
				return;
			}
			baseActivity.showProgress();
			// Administered is an inner class, so a fresh MedicationEntity is created only to serve
			// as its enclosing instance.
			tobeAdministered = new MedicationEntity().new Administered();
			tobeAdministered.setWitness(edtWitnessName.getText().toString());
			tobeAdministered.setDateTime(edtTime.getText().toString());
			tobeAdministered.setDosage(edtDosage.getText().toString());
			tobeAdministered.setMethod(edtMethod.getText().toString());
			// count only the uploads of this attempt
			uploadCount = 0;
			// The staff upload starts here and the witness upload at the end of submit. Both run
			// concurrently and may finish in either order, which is why uploadSignature counts
			// results instead of assuming an order.
			uploadSignature(svStaff.getSignaturePad().getSignatureBitmap(), 11);
			signature = svWitness.getSignaturePad().getSignatureBitmap();
			type = 10;
		}
		uploadSignature(signature, type);
	}

	// type: 10 witness, 11 staff, 12 parent signature
	public final void uploadSignature(Bitmap bitmap, int type) {
		// The callback runs once per upload. A null result shows an error, hides progress and
		// returns without counting. Otherwise the URL is stored by type. Type 12 posts at once and
		// returns before the count check. Types 10 and 11 each add one, and only the second to
		// finish posts the staff record: for example, witness first makes the count 1, and staff
		// next makes it 2 and triggers the post.
		MediaHelper
			.uploadBitmap(baseActivity, bitmap, (resultCode, resultData) -> {
				if (resultData == null) {
					showMessage(R.string.injury_report_media_fails);
					hideProgress();
					return;
				}
				uploadCount++;
				String mediaUrl = resultData
					.getString("intent_upload_service_media_url");
				switch (type) {
					case 11:
						tobeAdministered.setStaffSignature(mediaUrl);
						break;
					case 10:
						tobeAdministered.setWitnessSignature(mediaUrl);
						break;
					case 12:
						Administered administered = new MedicationEntity().new Administered();
						administered.setStaffSignature(mediaUrl);
						postAdministration(true, administered);
						return;
					default:
						break;
				}
				// staff and witness signatures are both uploaded
				if (uploadCount == 2) {
					postAdministration(false, tobeAdministered);
				}
			});
	}
}
