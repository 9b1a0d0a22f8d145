/*
 * Tests of the report screen at three levels: ReportActivity against a seeded BackendServer,
 * ReportPresenter fed through its two loader callbacks with a recording ReportView, and
 * ReportAdapter bound on its own. JSON is written with single quotes and turned into real JSON by
 * replace before it reaches Gson or the backend. report() and BOTTLE build child reports from
 * bottle entries, parse() turns the JSON into ReportEntity lists, and texts() collects the visible
 * text of a view tree in child order.
 */
package au.com.dortelio.ui.report.reports;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.listener.OnItemClickListener;
import app.report.ReportAdapter;
import app.report.ReportListCallback;
import app.report.ReportPresenter;
import app.report.ReportView;
import app.report.RoomListCallback;

import au.com.dortelio.TestSupport;
import au.com.dortelio.dubbocps.R;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;

import backend.BackendServer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * The first %s is the bottle id, and the second is spliced in after the date object:
     * ",'note':'warm'" adds a note and "" leaves it out. The time of 14:30 is what the list shows
     * as 02:30 PM.
     */
    static final String BOTTLE = "{'id':'%s','staff':'Ann','amount':120,'bottleTimeDate':{'date':'2026-12-16T14:30:00'}%s}";

    static String report(String child, String bottles) {
        // childId is the name in lower case, so report("Mia", ...) gives childId mia, as in the
        // b1@mia rows below.
        return String.format("{'child':'%s','childId':'%s','bottles':[%s]}", child, child.toLowerCase(), bottles);
    }

    static List<ReportEntity> parse(String json) {
        // Every single quote becomes a double quote, so values written this way cannot contain an
        // apostrophe.
        return Arrays.asList(new Gson().fromJson(json.replace('\'', '"'), ReportEntity[].class));
    }

    /**
     * Walks depth-first in child index order and appends to out. Only TextViews that pass isShown
     * are kept, so a GONE note or a view inside a hidden parent is skipped. A Button is a
     * TextView, which is why Delete appears in the expected list.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        } else if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void listsRoomsAndBottlesAndDeletesOne() throws Exception {
        // Seeds two rooms and one report for Mia with a single bottle, b1, that has a note.
        BackendServer server = TestSupport.startBackend(("{'rooms':[{'id':'1','name':'Joeys'},{'id':'2','name':'Koalas'}],'reports':["
                + report("Mia", String.format(BOTTLE, "b1", ",'note':'warm'")) + "]}").replace('\'', '"'));
        // try/finally stops the server even when an assertion fails.
        try {
            // The page extra Bottles selects which report list is shown and is also expected as
            // the title.
            ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ReportActivity.class).putExtra("intent_report_page", "Bottles")).setup().get();
            // Rooms and reports load separately, so the test waits until both have arrived.
            TestSupport.waitFor(() -> a.list.getChildCount() > 0 && a.rooms.length() > 0);
            assertEquals("Bottles", a.titleText.getText().toString());
            assertEquals("Joeys, Koalas", a.rooms.getText().toString());
            // Expected row order: the child header, time, amount with " mls" appended, staff, the
            // Delete button and the note last.
            assertEquals(Arrays.asList("Mia", "02:30 PM", "120 mls", "Ann", "Delete", "warm"), texts(a.list, new ArrayList<>()));

            a.list.findViewById(R.id.item_bottle_detail_btn_delete).performClick();
            TestSupport.waitFor(() -> a.list.getChildCount() == 0);
            assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
            // Checks the backend's own data, so the deletion is proven on the server and not only
            // in the list.
            assertEquals(0, server.data.getAsJsonArray("reports").get(0).getAsJsonObject().getAsJsonArray("bottles").size());

            // Deleting b1 again is expected to fail on the server, since it is already gone, and
            // to show Delete failed.
            a.onItemClick(parse("[{'id':'b1'}]").get(0), null, 0);
            TestSupport.waitFor(() -> "Delete failed".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void groupsBottlesUnderChildrenAndIgnoresResultsAfterDetach() {
        // Records every view callback in order, so the list's size shows how many calls reached
        // the view.
        List<Object> seen = new ArrayList<>();
        ReportPresenter presenter = new ReportPresenter();
        presenter.attachView(new ReportView() {
            public void showReports(List<? extends ReportEntity> reports) { seen.add(reports); }
            public void showRooms(List<? extends RoomEntity> rooms) { seen.add(rooms); }
            public void showDeleteResult(boolean response) { seen.add(response); }
            public void showProgress() { }
            public void dismissProgress() { seen.add("dismissed"); }
        });
        // Mia has two bottles, Zoe has an empty list, Leo has one, and Kai has no bottles key at
        // all.
        List<ReportEntity> reports = parse("[" + report("Mia", String.format(BOTTLE, "b1", "") + "," + String.format(BOTTLE, "b2", ""))
                + "," + report("Zoe", "") + "," + report("Leo", String.format(BOTTLE, "b3", "")) + ",{'child':'Kai'}]");
        new ReportListCallback(presenter).onReportsLoaded(reports);
        StringBuilder rows = new StringBuilder();
        // seen.get(0) is the showReports argument, because that is the first callback made.
        for (ReportEntity row : (List<ReportEntity>) seen.get(0)) {
            // Header rows are written as |child and bottle rows as " id@childId".
            rows.append(row.isHeader() ? "|" + row.getChild() : " " + row.getId() + "@" + row.getChildId());
        }
        // Zoe and Kai get no header because they have no bottles. Children keep their input order
        // (Leo after Mia), and each bottle row carries its child's childId.
        assertEquals("|Mia b1@mia b2@mia|Leo b3@leo", rows.toString());
        new RoomListCallback(presenter).onRoomsError(new Exception());
        // A room load error is expected only to dismiss progress, with no showRooms call.
        assertEquals("dismissed", seen.get(1));

        // After detachView, the three further callbacks must not reach the view, so seen stays at
        // its two entries.
        presenter.detachView();
        new ReportListCallback(presenter).onReportsLoaded(reports);
        new RoomListCallback(presenter).onRoomsLoaded(new ArrayList<>());
        new RoomListCallback(presenter).onRoomsError(new Exception());
        assertEquals(2, seen.size());
    }

    /**
     * A Context built on the test application that also implements OnItemClickListener, so the
     * adapter can be created without an activity.
     */
    static class Host extends ContextWrapper implements OnItemClickListener {
        Host() {
            super(RuntimeEnvironment.getApplication());
        }

        public void onItemClick(Object item, View view, int position) { }
    }

    @Test
    public void aRowWithoutNoteHidesItAndKeepsItsBottomPadding() {
        // A flat list of two bottles, the first with a note and the second without; unlike the
        // presenter output, it has no header rows.
        var adapter = new ReportAdapter(new Host(), parse("[" + String.format(BOTTLE, "b1", ",'note':'warm'") + ","
                + String.format(BOTTLE, "b2", "") + "]"));
        var rows = new ReportAdapter.ViewHolder[2];
        for (int i = 0; i < 2; i++) {
            // Each row is created with view type 0 under a throwaway FrameLayout parent, then
            // bound to its position.
            rows[i] = (ReportAdapter.ViewHolder) adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
            adapter.onBindViewHolder(rows[i], i);
        }
        assertEquals(View.VISIBLE, rows[0].note.getVisibility());
        // With a note shown, the staff line is expected to have no bottom padding.
        assertEquals(0, rows[0].staff.getPaddingBottom());
        assertEquals(View.GONE, rows[1].note.getVisibility());
        // Without a note, adapter.spacing is expected as the bottom padding of time and the top
        // padding of action instead.
        assertEquals(adapter.spacing, rows[1].time.getPaddingBottom());
        assertEquals(adapter.spacing, rows[1].action.getPaddingTop());
    }
}
