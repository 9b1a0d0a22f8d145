/*
 * Handles the answer to a PIN lookup for PinViewModel. It reads the view model's view when the
 * answer is delivered and does nothing if there is none. Otherwise it ends the progress indicator,
 * then signs the returned user in or shows a string-resource message.
 */
package app.client.core.feature.pin;

import app.network.ApiCallback;

import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.UserEntity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the PIN check: a known PIN signs the staff user in, otherwise a message is shown.
 */
public class PinCheckCallback extends ApiCallback<UserEntity> {
    public final PinViewModel viewModel;

    public PinCheckCallback(PinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
        PinView view = viewModel.view;
        // A null view means no screen is attached, so the answer is dropped.
        if (view == null) return;
        view.dismissProgress();
        // Any non-null body counts as a valid PIN; a missing body, such as from an error status,
        // falls through to the invalid-PIN message.
        if (response.body() != null) {
            view.onStaffSignIn(response.body());
        } else {
            view.showToastRes(R.string.pin_invalid);
        }
    }

    @Override
    public void onFailure(Call<UserEntity> call, Throwable t) {
        PinView view = viewModel.view;
        if (view == null) return;
        view.dismissProgress();
        // A network failure gets its own message, distinct from a wrong PIN.
        view.showToastRes(R.string.pin_network_error);
    }
}
