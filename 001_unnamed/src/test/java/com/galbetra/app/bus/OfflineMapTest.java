/*
 * Opens the offline map screen from Mine and takes the current city's row holder through
 * MyApplication. It then taps the row's action and moves the clock forward in two steps, checking
 * the city's download state and progress after each step.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline maps: from Mine, the current city's download started on its row moves on and ends downloaded. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {
    @Test
    public void startedDownloadShowsProgressAndEndsDownloaded() {
        AppDriver.startServer();
        Activity offline = MineTest.tap(MineTest.openMine(), R.id.tv_mine_offline_map);
        assertTrue(offline instanceof MapOfflineActivity);
        ChildHolder row = MyApplication.instance.getChildHolder();
        assertEquals("Galbetra", row.mCity.name);
        AppDriver.tap(row.iv_action);
        // The test expects state 2 straight after the tap, before any time passes.
        assertEquals(2, row.mCity.downState);
        AppDriver.advance(1200);
        // After 1200 ms, progress must lie strictly between 0 and 100; the message shows the value
        // if it does not.
        assertTrue("progress " + row.mCity.progress, row.mCity.progress > 0 && row.mCity.progress < 100);
        assertEquals(View.VISIBLE, row.progressbar_download.getVisibility());
        AppDriver.advance(6000);
        // After 7200 ms in all, the state is expected to be 4, and the finished label shows.
        assertEquals(4, row.mCity.downState);
        assertEquals(View.VISIBLE, row.tv_down_finished.getVisibility());
        assertTrue(DownloadManager.getInstance(offline).isExitOfflineMap(row.mCity));
    }
}
