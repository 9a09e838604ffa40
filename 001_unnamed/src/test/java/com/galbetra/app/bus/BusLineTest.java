package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAty;
import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemSettingActivity;
import com.galbetra.ZhangChengTongBus.service.NotifyService;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A line in real time, the arrival and get-off reminders, the reminder settings. Line 1路 (101): 西门 … 东站. */
@RunWith(RobolectricTestRunner.class)
public class BusLineTest {
    private Application app;
    /**
     * Filled only by open, in creation order; the test that sends the screen to the back reaches
     * its controller as lines.get(0).
     */
    private final List<ActivityController<BusEStopAty>> lines = new ArrayList<>();
    /**
     * Built only by the get-off test from the service the tap started; it stays null elsewhere,
     * which tearDown checks before destroying it.
     */
    private ServiceController<NotifyService> service;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        // location.fail stays "false" after the test, because tearDown clears only location.lat
        // and location.lng.
        System.setProperty("location.fail", "false");
        at(120.6);
        AppDriver.useGalbetra();
    }

    /** Leaving the line screens (and the reminder) stops their polling; the position and the server clock go back. */
    @After
    public void tearDown() throws Exception {
        // Each screen goes back through pause, stop and destroy in that order, the reverse of
        // setup, even if the test already paused and resumed it once.
        for (ActivityController<BusEStopAty> c : lines) c.pause().stop().destroy();
        if (service != null) service.destroy();
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
        get("/test/clock");
    }

    /**
     * The "\\A" delimiter makes next() return the whole body as one token; a response with an
     * empty body makes next() throw NoSuchElementException instead of returning "".
     */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL("http://api.transit.example:8182" + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * The time goes into the query unencoded, for example "10:02"; moving it forward between polls
     * is what makes the buses change place.
     */
    private static void clock(String time) throws Exception {
        get("/test/clock?time=" + time);
    }

    /** The user stands on line 1's street (latitude 31.3) at this longitude. */
    private static void at(double lng) {
        System.setProperty("location.lat", "31.3");
        System.setProperty("location.lng", String.valueOf(lng));
    }

    /**
     * sid is the current station id: -1 when no station is chosen, 1007 for 东站. The controller is
     * recorded before the wait, so tearDown still destroys it when the 20-second wait for seven
     * stations fails the assert.
     */
    private BusEStopAty open(long sid) {
        Intent i = new Intent(app, BusEStopAty.class).putExtra(BusEStopAty.KEY_LID, 101L).putExtra(BusEStopAty.KEY_CUR_SID, sid);
        ActivityController<BusEStopAty> c = Robolectric.buildActivity(BusEStopAty.class, i).setup();
        lines.add(c);
        BusEStopAty aty = c.get();
        assertTrue(AppDriver.waitFor(() -> aty.adapter.getCount() == 7, 20000));
        return aty;
    }

    private static Station cell(BusEStopAty aty, int i) {
        return aty.adapter.getItem(i);
    }

    /**
     * arriveNum of the seven rows in adapter order, from 西门 at index 0 to 东站 at index 6, so the
     * list can be compared as a whole with Arrays.asList.
     */
    private static List<Integer> standing(BusEStopAty aty) {
        List<Integer> l = new ArrayList<>();
        for (int i = 0; i < 7; i++) l.add(cell(aty, i).arriveNum);
        return l;
    }

    private static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null both when no dialog has been shown and when the latest one is no longer
        // showing, so a dismissed reminder does not count as a new one.
        return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void lineShowsTheBusesWhereTheServerPutsThemAndMovesThemOnALaterPoll() throws Exception {
        clock("10:00");
        BusEStopAty aty = open(-1);
        // A 100 ms advance lets the loaded rows reach the list before the screen text is read.
        AppDriver.advance(100);
        assertTrue(AppDriver.screen(aty).startsWith("返回\n1路\n"));
        assertTrue(AppDriver.screen(aty).contains("西门\nx1\n")); // the first row: a bus standing there
        // At 10:00, buses stand at rows 0, 3 and 6.
        assertEquals(Arrays.asList(1, 0, 0, 1, 0, 0, 1), standing(aty));
        clock("10:02");
        // After the clock moves to 10:02, the next poll must show buses on the way at rows 4 and 1
        // and none standing at any station.
        assertTrue(AppDriver.waitFor(() -> cell(aty, 4).onWayNum == 1, 15000));
        assertEquals(1, cell(aty, 1).onWayNum);
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0), standing(aty));
    }

    @Test
    public void busesKeepMovingWhenTheLineScreenComesBackToTheFront() throws Exception {
        clock("10:00");
        BusEStopAty aty = open(-1);
        // A condition that is never true makes waitFor simply wait the full 1.5 s, so the first
        // load and its follow-up finish before the screen leaves the front.
        AppDriver.waitFor(() -> false, 1500);
        lines.get(0).pause().stop().restart().start().resume(); // another screen in front, then back
        clock("10:02");
        assertTrue(AppDriver.waitFor(() -> cell(aty, 4).onWayNum == 1, 15000));
    }

    @Test
    public void tapOnTheOpenStationClosesIt() throws Exception {
        clock("10:00");
        BusEStopAty aty = open(-1);
        ListView rows = aty.findViewById(R.id.lv_bus_estop);
        // Row 2 is looked up again after each tap rather than reused, so each check reads the view
        // the list shows at that position now.
        AppDriver.tap(AppDriver.row(rows, 2).findViewById(R.id.ll_bus));
        assertEquals(View.VISIBLE, AppDriver.row(rows, 2).findViewById(R.id.ll_more).getVisibility());
        AppDriver.tap(AppDriver.row(rows, 2).findViewById(R.id.ll_bus));
        assertEquals(View.GONE, AppDriver.row(rows, 2).findViewById(R.id.ll_more).getVisibility());
    }

    @Test
    public void arrivalReminderShowsAtTheSetNumberOfStationsAndNotBefore() throws Exception {
        // With this setting the reminder is due when the nearest bus is 2 stations away.
        SharedPreUtil.putIntValue(app, "sp_arrive_pos", 1); // 2 stations before
        clock("06:07");
        BusEStopAty aty = open(1007); // waiting at 东站; the first bus is 3 stations away
        AppDriver.waitFor(() -> false, 1500);
        // At 06:07 the nearest bus is 3 stations from 东站, one more than the setting, so no dialog
        // may show yet; at 06:09 it is 2 away and the dialog must appear.
        assertEquals(3, cell(aty, 6).latest);
        assertEquals(null, alert());
        clock("06:09");
        assertTrue(AppDriver.waitFor(() -> alert() != null, 15000));
        assertEquals("最近一辆公交距离 东站还有2站", alert());
    }

    @Test
    public void refreshIntervalChosenInTheSettingsIsTheOneUsed() throws Exception {
        // Mine's settings row, the only way in
        SystemSettingActivity settings = (SystemSettingActivity) MineTest.tap(MineTest.openMine(), R.id.ly_system_set);
        AppDriver.tap(settings.findViewById(R.id.btn_num));
        EstopSettingActivity estop = (EstopSettingActivity) AppDriver.follow();
        AppDriver.tap(estop.findViewById(R.id.btn_refresh_interval));
        ListView choices = estop.popupWindow.getContentView().findViewById(R.id.lv_set);
        // Row 1 of the popup list is the 10-second choice, as the label check that follows
        // confirms.
        AppDriver.tap(AppDriver.row(choices, 1));
        assertEquals("Every 10 seconds", estop.tv_refresh_interval.getText().toString());
        clock("10:00");
        BusEStopAty aty = open(-1);
        AppDriver.waitFor(() -> false, 1500); // the load that follows the first one at once
        clock("10:02");
        // Timing starts at the clock change. If the follow-up load ran near the start of the 1.5 s
        // wait, the next 10-second poll comes about 8.5 s after t, above the 6000 ms floor; a
        // shorter interval would move the bus sooner and fail the check.
        long t = System.currentTimeMillis();
        assertTrue(AppDriver.waitFor(() -> cell(aty, 4).onWayNum == 1, 20000));
        long waited = System.currentTimeMillis() - t;
        assertTrue("moved after " + waited + " ms", waited > 6000);
    }

    @Test
    public void getOffReminderOnTheChosenStationReachesTheOpenLineScreen() throws Exception {
        // At 23:00 there is no bus on the line, so no arrival dialog can appear and be mistaken
        // for the get-off one.
        clock("23:00"); // no buses, so no arrival reminder
        at(120.6035); // at 图书馆
        BusEStopAty aty = open(-1);
        AppDriver.tap(aty.findViewById(R.id.tv_notify));
        // A one-element array lets the lambda hand the started intent out to the test.
        Intent[] pickIntent = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (pickIntent[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        NotifyDebusAty pick = AppDriver.launch(NotifyDebusAty.class, pickIntent[0]);
        ListView rows = pick.findViewById(R.id.lv_line);
        AppDriver.tap(AppDriver.row(rows, 5)); // get off at 东湖
        assertTrue(pick.isFinishing());
        // Robolectric does not deliver results between activities, so the picker's result code and
        // intent are passed to the line screen by hand.
        shadowOf(aty).receiveResult(pickIntent[0], shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("东湖", ((TextView) aty.findViewById(R.id.tv_debus_station)).getText().toString());
        // the bus has brought the user to 东湖 with the line screen in front
        at(120.607);
        // The service is built from the start the tap recorded; Robolectric does not run it by
        // itself.
        service = Robolectric.buildService(NotifyService.class, shadowOf(app).getNextStartedService()).create();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, BusEStopAty.class);
        // The fake task list puts BusEStopAty on top, so the service sees the line screen in front
        // when it runs.
        shadowOf((ActivityManager) service.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        service.startCommand(0, 1);
        assertTrue(AppDriver.waitFor(() -> "下一站东湖准备下车".equals(alert()), 15000));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 15000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("东湖到了，请下车", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // Server errors while polling count as "not yet"; the test passes once the server's report
        // list contains a debusRemind entry.
        assertTrue(AppDriver.waitFor(() -> {
            try {
                return get("/test/reports").contains("debusRemind");
            } catch (Exception e) {
                return false;
            }
        }, 10000));
    }
}
