/*
 * Runs the PIN check asynchronously on a freshly built client; the callback receives the answer on
 * the main thread.
 */
package app.network;

import app.client.core.feature.pin.PinCheckCallback;
import app.main.core.network.ApiFactory;

/**
 * Small API helpers the screens call.
 */
public final class ApiHelper {

    public static void checkPin(String pin, PinCheckCallback cb) {
        new ApiFactory().service.checkPin(pin).enqueue(cb);
    }
}
