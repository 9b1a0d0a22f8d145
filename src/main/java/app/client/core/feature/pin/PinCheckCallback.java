package app.client.core.feature.pin;

import app.network.ApiCallback;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.UserEntity;

import b0.c0_2;
import b0.d;

/**
 * Answer of the PIN check: a known PIN signs the staff user in, otherwise a message is shown.
 */
public class PinCheckCallback extends ApiCallback<UserEntity> {
    public final PinViewModel viewModel;

    public PinCheckCallback(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void b(d<UserEntity> call, c0_2<UserEntity> response) {
        PinView view = viewModel.view;
        if (view == null) return;
        view.dismissProgress();
        if (response.b != null) {
            view.onStaffSignIn(response.b);
        } else {
            view.showToastRes(R.string.pin_invalid);
        }
    }

    @Override
    public void a(d<UserEntity> call, Throwable t) {
        PinView view = viewModel.view;
        if (view == null) return;
        view.dismissProgress();
        view.showToastRes(R.string.pin_network_error);
    }
}
