/*
 * Helpers for Robolectric tests. startBackend launches BackendServer and writes its address into
 * pref_api_base_url. idle and waitFor run the app's queued looper work until a condition holds.
 */
package au.com.dortelio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import backend.BackendServer;

import common.app.core.utils.PreferenceUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in for a test and waits on the app's threads. */
public final class TestSupport {

    /** Starts the backend on a free loopback port and points the app's API setting at it. */
    public static BackendServer startBackend(String json) throws Exception {
        BackendServer server = BackendServer.start(0, json);
        // PreferenceUtils must be initialized before putString can write.
        PreferenceUtils.init(RuntimeEnvironment.getApplication());
        PreferenceUtils.putString("pref_api_base_url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Runs what every looper has queued, background ones first. */
    public static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The main looper is skipped here and idled last, so callbacks that background loopers
            // post to it run in the same call.
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the loopers until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Deadline ten seconds from now, checked after every round.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once the deadline passes without the condition holding. The 10 ms
            // sleep leaves real background threads time to make progress.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
