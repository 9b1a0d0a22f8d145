/*
 * Robolectric test that starts the backend with the sample data and launches whichever activity
 * the package's launch intent names. It then checks that the visible view tree holds a view with
 * the id pin_edt_code. describe walks the decor view and records one line per visible text or
 * id-bearing leaf, and the test prints that description so the screen's content shows in the
 * output.
 */
package au.com.dortelio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.BackendServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the backend with the sample data, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensThePinScreen() throws Exception {
        // Started first so the app's API setting already points at it when the activity loads.
        BackendServer server = TestSupport.startBackend(Files.readString(Paths.get("stubs/backend/sample-data.json")));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved from the manifest's launcher entry, not fixed, so the test follows
        // whichever activity is declared there.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its layout is built before
        // the tree is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        StringBuilder screen = new StringBuilder();
        describe(activity.getWindow().getDecorView(), screen);
        System.out.println("== " + launcher.getSimpleName() + " (backend on port " + server.port() + ") shows:\n" + screen);
        server.stop();
        assertTrue(screen.toString().contains("pin_edt_code"));
    }

    static void describe(View view, StringBuilder out) {
        // Returning here for an invisible or gone group also hides all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        } else if (view instanceof TextView || view.getId() != View.NO_ID) {
            // A leaf without an id can only be a TextView here, and it is printed under the label
            // "text".
            out.append("  ").append(view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                out.append(": \"").append(text.getText()).append('"');
                if (text.getHint() != null) {
                    out.append(" (hint \"").append(text.getHint()).append("\")");
                }
            }
            out.append('\n');
        }
    }
}
