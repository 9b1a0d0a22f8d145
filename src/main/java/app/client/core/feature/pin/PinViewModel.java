/*
 * View model of the PIN screen, typed to PinView; PinCheckCallback reads its view.
 */
package app.client.core.feature.pin;

import common.app.core.mvvm.BaseViewModel;

public class PinViewModel extends BaseViewModel<PinView> {
}
