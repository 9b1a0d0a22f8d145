/*
 * Shows a PIN entry screen. The user either submits a PIN or taps an option row to open a mode
 * picker. onSubmit validates the field, shows progress on the bound view model's view and passes
 * the PIN to ApiHelper.checkPin with a PinCheckCallback built on that view model. A staff result
 * comes back through onStaffSignIn, which tags the user as staff and starts a session. initData
 * attaches this fragment as the view and reads the bound logo and options views, so those views
 * must already be bound when it runs.
 */
package au.com.dortelio.ui.pinmode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.UserEntity;

import butterknife.BindView;
import butterknife.OnClick;

import app.client.core.feature.pin.PinCheckCallback;
import app.client.core.feature.pin.PinModeCallback;
import app.client.core.feature.pin.PinView;
import app.client.core.feature.pin.PinViewModel;
import app.client.core.mvvm.fragment.BaseMvpFragment;
import app.client.core.util.AppSettings;
import app.client.core.util.SessionUtils;
import app.client.core.util.ValidationUtils;
import app.client.core.util.dialog.ModeSelector;
import app.network.ApiHelper;

public class PinFragment extends BaseMvpFragment<PinView, PinViewModel> implements PinView {

    @BindView
    public EditText edtPin;
    /**
     * Created in initData, so onButtonClicks depends on initData having run first.
     */
    public ModeSelector modeSelector;
    @BindView
    public ImageView imvLogo;
    @BindView
    public LinearLayout llOptions;

    @OnClick
    public void onButtonClicks(View view) {
        // Staff sign-in is the default title: any clicked view other than the room or RP rows
        // keeps it, including the centre row.
        int titleRes = R.string.staff_sign_in;
        switch (view.getId()) {
            case R.id.fr_pin_ll_room:
                titleRes = R.string.room_check_in;
                break;
            case R.id.fr_pin_ll_rp:
                titleRes = R.string.public_mode_rp;
                break;
        }
        modeSelector.show(activity, titleRes, new PinModeCallback(this));
    }

    @OnClick
    public void onSubmit() {
        // When the field fails validation, the method returns before showing progress or calling
        // the API.
        if (!ValidationUtils.isValidInput(edtPin)) {
            return;
        }
        final String pin = edtPin.getText().toString();
        PinViewModel viewModel = viewModelHolder.viewModel;
        viewModel.view.showProgress();
        ApiHelper.checkPin(pin, new PinCheckCallback(viewModel));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin;
    }

    @Override
    public void initData() {
        attachView(this);
        modeSelector = new ModeSelector();
        if (ValidationUtils.isTablet(activity)) {
            imvLogo.setVisibility(View.VISIBLE);
            ValidationUtils.loadLogo(imvLogo, activity);
        }
        // On phones with PIN mode on and staff-only set, the option rows are hidden so only PIN
        // entry remains. Tablets always keep the rows.
        if (!ValidationUtils.isTablet(activity) && AppSettings.isPinModeEnabled() && AppSettings.isStaffOnly()) {
            llOptions.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideIndicators() {
        super.hideIndicators();
        leftButton.setVisibility(View.INVISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public Class<PinViewModel> getViewModelClass() {
        return PinViewModel.class;
    }

    @Override
    public void onStaffSignIn(final UserEntity user) {
        // A null user is passed to login unchanged. Only a non-null user gets its type set to
        // staff.
        if (user != null) {
            user.setUserType("staff");
        }
        SessionUtils.INSTANCE.login(activity, user, "");
    }

}
