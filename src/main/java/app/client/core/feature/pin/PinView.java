/*
 * Screen contract for the PIN flow: sign a staff user in, show a string-resource message, and
 * reload data.
 */
package app.client.core.feature.pin;

import app.base.BaseView;

import au.com.dortelio.entity.UserEntity;

public interface PinView extends BaseView {

    void onStaffSignIn(UserEntity user);

    void showToastRes(int messageId);

    void initData();
}
