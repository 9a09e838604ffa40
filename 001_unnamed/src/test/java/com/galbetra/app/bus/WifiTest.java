package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.FreeWifiGuideAty;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

/** Free Wi-Fi from Mine: the city's access points in range, connecting, the portal check. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    @Test
    public void mainScreenShowsTheWifiBadgeInACityWithWifiOpensTheListOnceAndHidesItElsewhere() {
        AppDriver.startServer();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // A single access point in range, with the same BSSID the second test lists as one of the
        // city's routers.
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Galbetra-Free", "02:00:00:00:10:04", "", -50, 2412)));
        MainActivity main = MineTest.openMain("100");
        // Galbetra has Wi-Fi and one of its routers is in range: the badge shows and the list opens once by itself
        assertTrue(AppDriver.waitFor(WifiTest::listOpened, 10000));
        // a Wi-Fi change checks again: the badge stays, nothing opens
        main.mTvWifi.setCompoundDrawables(null, null, null, null);
        // This is the WifiManager.NETWORK_STATE_CHANGED_ACTION string.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
        assertFalse(checkedAgainOpened(main));
        main.finish();
        // nor on a later start of the main screen
        MainActivity later = MineTest.openMain("100");
        assertFalse(checkedAgainOpened(later));
        AppDriver.advance(1000);
        assertTrue(later.hasWifi && later.mTvWifi.getAlpha() == 1f);
        AppDriver.tap(later.mTvWifi);
        assertTrue(AppDriver.follow() instanceof WifiAty);
        later.finish();
        // Marosa has none: the badge goes
        MainActivity other = MineTest.openMain("200");
        assertTrue(AppDriver.waitFor(() -> other.mTvWifi.getVisibility() == View.GONE, 10000));
        assertFalse(other.hasWifi);
    }

    @Test
    public void cityAccessPointInRangeIsListedAndConnectingPassesThePortalCheck() {
        AppDriver.startServer();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // in range: one of the city's routers (station 1004), an unknown one with the same name, a private network
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Galbetra-Free", "02:00:00:00:10:04", "", -50, 2412),
                ShadowScanResult.newInstance("Galbetra-Free", "02:00:00:00:99:99", "", -60, 2412),
                ShadowScanResult.newInstance("HomeNet", "02:00:00:00:10:06", "[WPA2-PSK]", -40, 2412)));
        // Logged out, the free Wi-Fi entry leads to the guide. After the user id and account are
        // set, the same tap leads to WifiAty.
        MyApplication.logOut();
        MainActivity main = MineTest.openMine();
        // the main screen's own check finds the city's router in range and opens the list once
        assertTrue(AppDriver.waitFor(WifiTest::listOpened, 10000));
        assertTrue(MineTest.tap(main, R.id.tv_free_wifi) instanceof FreeWifiGuideAty);
        MyApplication.setUserId("wifi-user");
        MyApplication.setUserAccount(new UserInfoRevRepo.UserAccountBean());
        Activity aty = MineTest.tap(main, R.id.tv_free_wifi);
        assertTrue(aty instanceof WifiAty);
        ListView list = aty.findViewById(R.id.fg_subitm).findViewById(R.id.lv_wifi);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == 1, 10000));
        // Only the known BSSID is listed. The second Galbetra-Free, with an unknown BSSID, and the
        // private network are both left out.
        assertEquals("02:00:00:00:10:04", ((NewWifiBO) list.getAdapter().getItem(0)).getGwId());
        assertTrue(AppDriver.screen(aty).contains("Galbetra-Free"));
        AppDriver.tap(AppDriver.row(list, 0));
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration keeps a plain-text SSID inside double quotes.
        assertEquals("\"Galbetra-Free\"", joined.SSID);
        assertTrue(MainActivity.willGoToWebView);
        // the check the main screen runs on the network: the server answers, no portal page
        MainActivity.reloadData(main);
        assertTrue(AppDriver.waitFor(() -> shadowOf(main.mTvWifi.getCompoundDrawables()[2]).getCreatedFromResId() == R.mipmap.icon_wifi_ok, 10000));
        AppDriver.advance(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static boolean listOpened() {
        boolean opened = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Drains every started intent, so each call consumes them and a later call sees only
            // starts made after it. Assumes each intent names a component.
            opened |= i.getComponent().getClassName().equals(WifiAty.class.getName());
        }
        return opened;
    }

    /** Waits until the main screen's check has found the router in range again (the badge's "not connected" icon). */
    private static boolean checkedAgainOpened(MainActivity main) {
        // Index 2 is the right-hand compound drawable; it is checked for null before shadowOf is
        // called on it.
        assertTrue(AppDriver.waitFor(() -> main.mTvWifi.getCompoundDrawables()[2] != null
                && shadowOf(main.mTvWifi.getCompoundDrawables()[2]).getCreatedFromResId() == R.mipmap.icon_wifi_part, 10000));
        return listOpened();
    }
}
