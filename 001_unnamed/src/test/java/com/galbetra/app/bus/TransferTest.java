/*
 * Drives the bus app under Robolectric through the transfer planner the way a user would. Each
 * test opens the main screen through MainTabsTest's setup, picks the destination and then the
 * origin on the station input screen, and waits for the plan list activity to hold a result. Plans
 * are checked through their solution fields and the rendered screen text. The plan page's get-off
 * reminder is then exercised: its location poll on a Handler, the activity it starts, and the
 * notification it raises once the location system properties move near the stop.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.Solution;

import java.net.URL;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plan a transfer from the home tab's transfer button, and follow it with the get-off reminder. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Used for system services and for reading the transfer history.
     */
    private Application app;
    /**
     * Home screen that every planning flow starts from.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Reuses MainTabsTest's setup so the main screen opens in the same state as in that test's
        // cases.
        MainTabsTest m = new MainTabsTest();
        m.setUp();
        app = RuntimeEnvironment.getApplication();
        // The request is made only for its effect on the server and its body is ignored; it runs
        // before the main screen opens.
        new URL("http://api.transit.example:8182/test/clock?time=10:00").openStream().close();
        main = m.openMain();
    }

    /** Types the name in the input screen and taps the local station of that name. */
    private static void pick(Activity transfer, int field, String name) {
        AppDriver.tap(transfer.findViewById(field));
        Activity input = AppDriver.follow();
        ((EditText) input.findViewById(R.id.edt_input)).setText(name);
        ListView lv = input.findViewById(R.id.lv_change_auto);
        // A one-element array lets the lambda record the matching row index, since a lambda cannot
        // assign a local variable.
        int[] row = {-1};
        // Polls for up to 20000 ms because the suggestion list fills asynchronously. Only a
        // STATION row whose name matches exactly counts, so a line or other entry with the same
        // text is skipped.
        assertTrue(AppDriver.waitFor(() -> {
            for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
                ChangeStation s = (ChangeStation) lv.getAdapter().getItem(i);
                if (s.type == Change.ChangeType.STATION && name.equals(s.name)) { row[0] = i; return true; }
            }
            return false;
        }, 20000));
        AppDriver.tap(AppDriver.row(lv, row[0]));
        // Choosing a row has to close the input screen and hand the pick back to the transfer
        // screen.
        assertTrue(input.isFinishing());
    }

    /** From the home tab: the transfer button, then the destination and the origin picked as a user does. */
    private BusChangeSolutionsActivity plan(String from, String to) {
        AppDriver.tap(main.findViewById(R.id.tv_change));
        Activity first = AppDriver.follow();
        pick(first, R.id.bus_edt_change_to, to);
        // Picking the destination opens a fresh transfer screen, and the origin is then picked on
        // that screen.
        Activity second = AppDriver.follow(); // 当前位置 -> to
        // A condition that is always false just lets 2000 ms pass, so the second screen can settle
        // before it is tapped.
        AppDriver.waitFor(() -> false, 2000);
        pick(second, R.id.bus_edt_change_from, from);
        BusChangeSolutionsActivity a = (BusChangeSolutionsActivity) AppDriver.follow();
        AppDriver.waitFor(() -> a.changeSolution != null, 20000);
        return a;
    }

    @Test
    public void twoStationsOnOneLineGiveADirectPlan() {
        BusChangeSolutionsActivity a = plan("西门", "东湖");
        Solution s = a.changeSolution.solution.get(0);
        // Type "1" marks a plan with one ride and no change.
        assertEquals("1", s.type);
        assertEquals("1路", s.section1.get(0).name);
        assertEquals(5, s.section1.get(0).interval); // stops
        // The plan list shows the line name first.
        assertTrue(AppDriver.screen(a).startsWith("1路"));
    }

    @Test
    public void twoStationsNeedingAChangeGivePlansWithThatChange() {
        BusChangeSolutionsActivity a = plan("西门", "北站");
        // Every returned plan needs one change, not only the first.
        for (Solution s : a.changeSolution.solution) assertEquals("2", s.type);
        Solution s = a.changeSolution.solution.get(0);
        assertEquals("1路", s.section1.get(0).name);
        assertEquals("市中心", s.switch_name);
        assertEquals("2路", s.section2.get(0).name);
        // The row lists both line names, one per text line.
        assertTrue(AppDriver.screen(a).startsWith("1路\n2路"));
    }

    @Test
    public void sameFromAndToFindsNoPlanAndStaysOnHistory() {
        BusChangeSolutionsActivity a = plan("西门", "西门");
        assertEquals(0, a.changeSolution.solution_count);
        assertEquals("换乘查询", ((TextView) a.findViewById(R.id.tv_title1)).getText().toString());
        // No saved history entry may have the same origin and destination names, so a query that
        // finds nothing is not stored.
        for (ChangeSolution h : new History_ChangeManager(app).selectedAll()) assertNotEquals(h.from.name, h.to.name);
    }

    /** The first plan's page, opened from its row in the plan list. */
    private BusChangeSolutionPageActivity openPlan(BusChangeSolutionsActivity a) {
        AppDriver.tap(AppDriver.row(a.findViewById(R.id.lv_change_list), 0));
        return (BusChangeSolutionPageActivity) AppDriver.follow();
    }

    /** The get-off reminder button that a plan's page shows, or null. */
    private static TextView remindButton(BusChangeSolutionPageActivity page, int plan) {
        ViewPager vp = page.findViewById(R.id.vp_changelist);
        // Searches the touchable views of the pager child at index plan. Only a visible down_bus
        // view counts, so a page whose button is hidden yields null.
        for (View v : vp.getChildAt(plan).getTouchables()) if (v.getId() == R.id.down_bus && v.isShown()) return (TextView) v;
        return null;
    }

    @Test
    public void everyPlanPageWithAWalkBetweenTwoStationsShowsItsGetOffReminder() {
        BusChangeSolutionsActivity a = plan("西门", "北站");
        // both plans change at one station; each becomes a walk to the second line's next station (北街, 南街)
        a.changeSolution.solution.get(0).section2.get(0).on_id = 1011;
        a.changeSolution.solution.get(1).section2.get(0).on_id = 1010;
        BusChangeSolutionPageActivity page = openPlan(a);
        // Each of the two edited pages must show its own button.
        assertNotNull(remindButton(page, 0));
        assertNotNull(remindButton(page, 1));
    }

    @Test
    public void secondReminderTapEndsTheFirstLocationPoll() {
        BusChangeSolutionPageActivity page = openPlan(plan("西门", "东湖"));
        AppDriver.tap(remindButton(page, 0));
        // The handler and task are captured after the first tap, so the later check targets that
        // first poll.
        Handler first = MyChangePagerAdapter.getNotifyHandler();
        Runnable poll = MyChangePagerAdapter.getNotifyTask();
        assertTrue(AppDriver.waitFor(() -> first.hasCallbacks(poll), 10000)); // 700 m away: it looks again in 5 s
        AppDriver.tap(remindButton(page, 0));
        // The second tap must have removed the pending poll from the first handler.
        assertFalse(first.hasCallbacks(poll));
    }

    @Test
    public void planPageWithThePlanNoLongerInMemoryCloses() {
        // No plan is selected in memory, so the page should finish as soon as it launches.
        BusChangeSolutionPageActivity page = AppDriver.launch(BusChangeSolutionPageActivity.class,
                new Intent(app, BusChangeSolutionPageActivity.class).putExtra("workUrl", "url"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void reminderFiresNearTheGetOffStation() {
        BusChangeSolutionPageActivity page = openPlan(plan("西门", "东湖"));
        // Reports the plan page as the top task of the shadow ActivityManager, so any foreground
        // check sees it.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = page.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        AppDriver.tap(remindButton(page, 0));
        // Tapping the reminder starts SelectNotify_Line.
        assertEquals(SelectNotify_Line.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppDriver.waitFor(() -> false, 2000); // at 市中心, 700 m before 东湖: nothing yet
        assertEquals(0, shadowOf(nm).size());
        try {
            // The new coordinates go in through system properties, and the clock then moves 5000
            // ms, one poll interval, so the next poll reads them.
            System.setProperty("location.lat", "31.3003");
            System.setProperty("location.lng", "120.6068");
            AppDriver.advance(5000);
            assertTrue(AppDriver.waitFor(() -> shadowOf(nm).size() == 1, 5000));
            assertEquals("lalal", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("location.lat");
            System.clearProperty("location.lng");
        }
    }
}
