/*
 * Checks the saved-lines screen and the commute reminder against a local server. setUp fixes the
 * server clock, makes city 100 current and leaves exactly one saved line, number 101. The list
 * tests change that table through the screen or straight through the manager and watch the screen
 * follow. The reminder test saves a working-day schedule, then fires the scheduled alarm by hand
 * under two calendar answers.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifyLineTypeEnum;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Line;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The collection (saved lines) and the commute reminder at a set time. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private Application app;
    /**
     * The same database manager the screens use, so rows written here show up in the app and
     * deletions made by the app show up here.
     */
    private Collection_EStopManager saved;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        // Opens the server's test clock URL with time=10:00 and closes it at once; only the
        // request matters, not the response.
        new URL("http://api.transit.example:8182/test/clock?time=10:00").openStream().close();
        app = RuntimeEnvironment.getApplication();
        AppDriver.useGalbetra();
        SharedPreUtil.putStringValue(app, "current_cityCode", "100");
        saved = new Collection_EStopManager(app);
        // Clears every saved line first, so each test sees only the single line inserted next.
        for (CollectionEStop s : saved.selectedAll()) saved.deleteItem(s.lineId);
        saved.insert(new CollectionEStop(101, "1路", 1005, "图书馆", "西门", "东湖"));
    }

    @Test
    public void collectedLineIsListedAndGoesWhenDeleted() {
        CollectAty aty = AppDriver.launch(CollectAty.class, null);
        // The list loads in the background, so the test polls the visible texts until the line
        // appears.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(aty).contains("1路"), 10000));
        AppDriver.tap(aty.findViewById(R.id.iv_more));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        AppDriver.tap(menu.getContentView().findViewById(R.id.rbtn_set_store));
        assertTrue(AppDriver.waitFor(() -> !AppDriver.screen(aty).contains("1路"), 3000));
        // Checks the database as well as the screen, so hiding the row alone would not pass.
        assertTrue(saved.selectedAll().isEmpty());
    }

    @Test
    public void lineCollectedWhileTheListIsOpenJoinsIt() {
        CollectAty aty = AppDriver.launch(CollectAty.class, null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(aty).contains("1路"), 10000));
        saved.insert(new CollectionEStop(201, "2路", 1004, "市中心", "南门", "北站"));
        // The line is written straight to the table, so the open list has to notice the change by
        // itself, which may take a while, hence the longer timeout.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(aty).contains("2路"), 15000));
        assertTrue(AppDriver.screen(aty).contains("1路"));
    }

    private void calendarSays(String type) {
        // Stores a one-entry calendar for today in the preference, for example type 0 on today's
        // yyyy-MM-dd date. The test expects a reminder after type 0 and none after type 2.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SharedPreUtil.putStringValue(app, "ObsUtils_WORK_DAY", "[{\"date\":\"" + today + "\",\"type\":\"" + type + "\"}]");
    }

    @Test
    public void workingDayReminderFiresOnWorkingDaysOnly() {
        Line line = new Line();
        line.id = 101;
        ObsBaseUtil.putCollectType(app, line, CollectTypeEnum.WORK_COLLECT);
        NotifySetAty set = AppDriver.launch(NotifySetAty.class,
                new Intent(app, NotifySetAty.class).putExtra(NotifySetAty.KEY_NOTIFY_LINE, NotifyLineTypeEnum.WORK_LINE));
        ((Switch) set.findViewById(R.id.switch_notify)).setChecked(true);
        // Opens the reminder-type popup, whose list is then read from the latest popup window.
        AppDriver.tap(set.findViewById(R.id.tv_notify));
        ListView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ios_lv);
        AppDriver.tap(AppDriver.row(types, 1)); // 法定工作日
        // A short pause so that the popup's item click finishes before saving.
        AppDriver.waitFor(() -> false, 100);
        AppDriver.tap(set.findViewById(R.id.tv_save));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The reminder repeats daily, and the calendar check happens when the alarm fires.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        calendarSays("0");
        alarms.fireAlarm(alarm);
        assertTrue(AppDriver.waitFor(() -> shadowOf(nm).size() == 1, 10000));
        // The notification is titled with the saved line's name.
        assertEquals("1路", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());

        // Clears the first notification so that the size check below only sees a new one.
        nm.cancelAll();
        calendarSays("2");
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // waitFor returns false only after the full 3 seconds pass with no notification.
        assertFalse(AppDriver.waitFor(() -> shadowOf(nm).size() > 0, 3000));
    }
}
