/*
 * Covers the screens reached from the Mine tab, and the ad switch as seen on the line screen,
 * under Robolectric against the driver's test server. openMain repeats a later start through the
 * splash to MainActivity with CityStartTest's helpers, openMine then selects the Mine tab, and tap
 * opens whatever screen a view asks for. Tests change the server through /test/version, /test/ad,
 * /test/reply and /test/clock. After every test, tearDown sets the version to 4.0.4, turns ads
 * back on and resets the clock. BusLineTest reuses openMine and tap.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.ContactUsActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.RetDetailActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemRetActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.service.UpgradeService;
import com.galbetra.androidapi.util.SharedPreUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** From Mine: feedback with the server's reply, the version check and its dialog; the own ad switch on the line screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Application app;

    @Before
    public void setUp() {
        AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        get("/test/version?v=4.0.4");
        get("/test/ad?open=true");
        get("/test/clock");
    }

    /**
     * Reads the whole body as one token through the "\\A" delimiter; an empty body makes next()
     * throw NoSuchElementException.
     */
    static String get(String path) throws Exception {
        try (InputStream in = new URL("http://api.transit.example:8182" + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A later run from the launcher to the main screen (as CityStartTest), on the Mine tab. */
    static MainActivity openMine() {
        MainActivity main = openMain("100");
        // rb_mine is the Mine tab; the 100 ms advance lets the tab switch settle.
        AppDriver.tap(main.findViewById(R.id.rb_mine));
        AppDriver.advance(100);
        return main;
    }

    /** A later run from the launcher to the main screen in the city of that code. */
    static MainActivity openMain(String cityCode) {
        Application a = RuntimeEnvironment.getApplication();
        shadowOf(a).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity.instance = null;
        // A false first-run flag, the city code and an empty cur_city make the launch go the
        // later-run way: splash, start data, then three seconds.
        SharedPreUtil.putBooleanValue(a, "isFirstRun4_0_0", false);
        SharedPreUtil.putStringValue(a, "current_cityCode", cityCode);
        MyApplication.instance.putData("cur_city", null); // a new process knows no city before the start
        AppDriver.launch(LogoActivity.class, CityStartTest.launcher());
        CityStartTest.startDataArrives();
        AppDriver.advance(3000);
        return (MainActivity) CityStartTest.next();
    }

    /** Taps a row of Mine and opens the screen it asks for. */
    static Activity tap(Activity a, int id) {
        // Clearing earlier recorded starts makes follow return the screen this tap asked for, not
        // one left from before.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.tap(a.findViewById(id));
        AppDriver.advance(10);
        return AppDriver.follow();
    }

    @Test
    public void feedbackSentComesBackInTheListWithTheServersReply() throws Exception {
        MainActivity main = openMine();
        Activity list = tap(main, R.id.tv_mine_suggestion);
        assertTrue(list instanceof SystemRetActivity);
        // title_right on the list opens the add screen; on the add screen, the same id sends.
        Activity add = tap(list, R.id.title_right);
        assertTrue(add instanceof SystemAddRetActivity);
        ((EditText) add.findViewById(R.id.et_ret_content)).setText("Line 3 skipped my stop");
        AppDriver.tap(add.findViewById(R.id.title_right));
        Activity[] back = {null};
        // Retries follow until the send returns to a screen.
        assertTrue(AppDriver.waitFor(() -> (back[0] = AppDriver.follow()) != null, 10000));
        assertTrue(back[0] instanceof SystemRetActivity);
        // The id of the feedback just sent is the first one the local table returns; the server
        // then gets a reply for it.
        long fbid = RetListManager.getHelper(app).selectDistinct().get(0);
        get("/test/reply?fbid=" + fbid + "&content=Thanks,+we+told+the+driver");
        // the list refreshes when it comes back to the front: the feedback, marked as answered
        ActivityController<SystemRetActivity> c = Robolectric.buildActivity(SystemRetActivity.class).setup();
        ListView lv = c.get().findViewById(R.id.ret_list);
        assertTrue(AppDriver.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1
                && lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_sugess_read).getVisibility() == View.VISIBLE, 10000));
        assertTrue(AppDriver.screen(c.get()).contains("Line 3 skipped my stop"));
        AppDriver.tap(AppDriver.row(lv, 0));
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof RetDetailActivity);
        String s = AppDriver.screen(detail);
        assertTrue(s, s.contains("Line 3 skipped my stop") && s.contains("Thanks, we told the driver"));
    }

    private static AlertDialog updateDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a showing dialog with exactly this release note counts, so other dialogs give null.
        return d != null && d.isShowing() && "修复已知问题，优化实时公交刷新。".equals(String.valueOf(shadowOf(d).getMessage())) ? d : null;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAnEqualOneDoesNot() throws Exception {
        MainActivity main = openMine();
        Activity about = tap(main, R.id.tv_mine_about_us);
        assertTrue(about instanceof AboutUsActivity);
        // At the tearDown default of 4.0.4, the red icon must be gone and no update dialog may
        // show.
        assertTrue(AppDriver.waitFor(() -> about.findViewById(R.id.iv_red_icon).getVisibility() == View.GONE, 10000));
        assertNull(updateDialog());
        assertTrue(tap(about, R.id.ly_contact_us) instanceof ContactUsActivity);
        Activity rule = tap(about, R.id.ly_rule);
        assertEquals("file:///android_asset/law.html", shadowOf((WebView) rule.findViewById(R.id.wb_user_rule)).getLastLoadedUrl());
        get("/test/version?v=4.1.0");
        // External storage is reported as mounted before the tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver.tap(about.findViewById(R.id.ly_version_update));
        assertTrue(AppDriver.waitFor(() -> updateDialog() != null, 10000));
        AlertDialog d = updateDialog();
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_red_icon).getVisibility());
        // Clearing the recorded services makes the next started service the one the dialog's
        // positive button starts.
        shadowOf(app).clearStartedServices();
        AppDriver.tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.advance(10);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
        // The download extra must end in the 4.1.0 package name the server advertises.
        assertTrue(service.getStringExtra("intent_updata").endsWith("/download/doudou-4.1.0.apk"));
        // the service downloads the package and says so in its notification
        Robolectric.buildService(UpgradeService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.waitFor(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(
                n -> "下载完成,点击安装.".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))), 10000));
    }

    @Test
    public void ownAdSwitchOffHidesTheLineBanner() throws Exception {
        openMine();
        // Arrival reminder at 2 stations, with the clock at 06:09 and the user at 东站 (1007): each
        // load brings a dialog.
        SharedPreUtil.putIntValue(app, "sp_arrive_pos", 1);
        get("/test/clock?time=06:09"); // the first bus is 2 stations from 东站: each load alerts, and the alert refreshes the ad area
        ActivityController<BusEStopAty> c = Robolectric.buildActivity(BusEStopAty.class,
                new Intent(app, BusEStopAty.class).putExtra(BusEStopAty.KEY_LID, 101L).putExtra(BusEStopAty.KEY_CUR_SID, 1007L)).setup();
        BusEStopAty line = c.get();
        View banner = line.findViewById(R.id.rel_adv);
        assertTrue(AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).endsWith("东站还有2站"), 20000));
        // One more second lets the ad area refresh after the dialog before the banner is checked
        // as visible.
        AppDriver.waitFor(() -> false, 1000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        get("/test/ad?open=false");
        // With ads off, a later load's alert must hide the banner within 30 s. The controller is
        // destroyed here because this class keeps no list of controllers.
        assertTrue(AppDriver.waitFor(() -> banner.getVisibility() == View.GONE, 30000));
        c.pause().stop().destroy();
    }
}
