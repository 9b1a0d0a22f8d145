/*
 * Exercises the shared activity base classes through real screens: toolbar buttons, the single
 * reused toast and progress dialog, tablet fragment back-stack navigation, and a view model that
 * outlives activity recreation. ModelActivity and Model are a minimal activity and view-model
 * pair. Their fields let the last test observe the base class's lifecycle calls: the arguments
 * passed to onCreate, the start count, saveState writing into the outgoing bundle, and onDestroy
 * running only when the screen really finishes. Each test builds its own activity, so only the
 * application object is shared between them.
 */
package au.com.dortelio.mvvm.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import au.com.dortelio.MyApplication;
import au.com.dortelio.TestSupport;
import au.com.dortelio.dubbocps.R;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.report.listing.ListingFragment;
import au.com.dortelio.ui.report.listing.ReportListingActivity;

import common.app.core.mvvm.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void toolbarToastAndProgress() {
        // setup() takes the activity through create, start and resume, so the layout and toolbar
        // buttons exist before they are clicked.
        var activity = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("intent_event_details", "e7")).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.simple_text)).getText().toString().contains("e7"));
        // This screen sets no screen name, so the application's analytics must have recorded no
        // screen view.
        assertTrue(((MyApplication) activity.getApplication()).mAnalytics.screens.isEmpty());

        activity.rightButton.performClick();
        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportListingActivity.class.getName(), listing.getComponent().getClassName());
        // The default is true so that a missing extra fails; the listing must be told explicitly
        // that the selection does not come from login.
        assertFalse(listing.getBooleanExtra("intent_select_task_from_login", true));

        // showToast keeps only the latest toast in the toast field and cancels the one before it,
        // so "one" is cancelled once "two" is shown.
        activity.showToast("one");
        Toast first = activity.toast;
        activity.showToast("two");
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("two", ShadowToast.getTextOfLatestToast());

        // Dismissing before any dialog exists must not throw.
        activity.dismissProgress();
        activity.showProgress();
        Dialog dialog = activity.progressDialog;
        // A second showProgress call while the dialog is up reuses the same dialog instead of
        // stacking a new one.
        activity.showProgress();
        assertSame(dialog, activity.progressDialog);
        activity.dismissProgress();
        assertFalse(dialog.isShowing());

        // Drains pending main-looper work before the left button finishes the activity.
        TestSupport.idle();
        activity.leftButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletListingGoesOnTheBackStack() {
        var activity = Robolectric.buildActivity(ReportListingActivity.class).setup().get();
        ListingFragment first = top(activity);
        assertEquals(activity.getString(R.string.title_reports), first.titleText.getText().toString());
        // On a tablet the left button of the root listing does not finish the activity.
        first.leftButton.performClick();
        assertFalse(activity.isFinishing());

        TestSupport.idle();
        // The right toolbar button and onBarRightClick each push another listing fragment; the
        // root's view is hidden and the newest one's view sits in the container.
        activity.rightButton.performClick();
        ListingFragment opened = top(activity);
        activity.onBarRightClick();
        ListingFragment top = top(activity);
        assertNotSame(opened, top);
        assertEquals(View.GONE, first.rootView.getVisibility());
        assertSame(activity.findViewById(R.id.activity_container), top.rootView.getParent());

        // Back pops exactly one fragment at a time until the root is on top again, without
        // finishing.
        activity.onBackPressed();
        assertSame(opened, top(activity));
        activity.onBackPressed();
        assertSame(first, top(activity));
        assertFalse(activity.isFinishing());

        // Two more pushes leave two back-stack entries; navigateBack(false) pops one, leaving 1,
        // and navigateBack(true) clears to 0, showing the root view again, so the next back press
        // finishes the screen.
        activity.onBarRightClick();
        activity.onBarRightClick();
        activity.navigateBack(false);
        assertEquals(1, activity.getSupportFragmentManager().mBackStack.size());
        activity.navigateBack(true);
        assertEquals(0, activity.getSupportFragmentManager().mBackStack.size());
        assertEquals(View.VISIBLE, first.rootView.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Fragment currently occupying the container, which is the top of the back stack.
     */
    private static ListingFragment top(ReportListingActivity activity) {
        return (ListingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @Test
    public void viewModelOutlivesRotationAndDiesWithTheScreen() {
        var controller = Robolectric.buildActivity(ModelActivity.class,
                new Intent().putExtra("key", "value")).setup();
        ModelActivity activity = controller.get();
        Model model = activity.getViewModel();
        // Intent extras reach the view model's onCreate as its arguments bundle, and onStart has
        // run exactly once after setup.
        assertEquals("value", model.arguments.getString("key"));
        assertEquals(1, model.starts);
        assertTrue(((MyApplication) activity.getApplication()).mAnalytics.screens.contains("model_screen"));

        Bundle state = new Bundle();
        // Saving activity state passes the bundle to the view model's saveState.
        controller.saveInstanceState(state);
        assertTrue(state.getBoolean("saved"));
        // Recreation builds a new activity instance, but the view model is carried over and is not
        // destroyed.
        controller.recreate();
        assertNotSame(activity, controller.get());
        assertSame(model, controller.get().getViewModel());
        assertFalse(model.destroyed);

        // Finishing before destroy makes the destruction final, so the view model's onDestroy runs
        // and the store is emptied.
        controller.get().finish();
        controller.pause().stop().destroy();
        assertTrue(model.destroyed);
        assertTrue(controller.get().viewModelStore.viewModels.isEmpty());
    }

    public static class ModelActivity extends BaseViewModelActivity<ModelActivity, Model> {
        {
            // Runs in the instance initializer, during construction and before onCreate, so the
            // base class can log this name as a screen view.
            screenName = "model_screen";
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_container;
        }

        @Override
        public Class<Model> getViewModelClass() {
            return Model.class;
        }
    }

    /**
     * Records which lifecycle callbacks the base activity delivers, for the assertions in the
     * recreation test.
     */
    public static class Model extends BaseViewModel<ModelActivity> {
        Bundle arguments;
        int starts;
        boolean destroyed;

        @Override
        public void onCreate(Bundle arguments, Bundle savedInstanceState) {
            this.arguments = arguments;
        }

        @Override
        public void onStart() {
            starts++;
        }

        @Override
        public void saveState(Bundle outState) {
            outState.putBoolean("saved", true);
        }

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }
}
