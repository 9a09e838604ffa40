package com.galbetra.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline maps (issue 14): a city's download started from the offline-map screen moves on and ends downloaded. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapTest {
    @Test
    public void startedDownloadShowsProgressAndEndsDownloaded() {
        AppDriver.startServer();
        MapOfflineActivity activity = AppDriver.launch(MapOfflineActivity.class, null);
        DownloadManager manager = DownloadManager.getInstance(activity);
        City city = new City();
        city.name = "Galbetra";
        manager.download(city);
        assertEquals(2, city.downState);
        AppDriver.advance(1200);
        assertTrue("progress " + city.progress, city.progress > 0 && city.progress < 100);
        AppDriver.advance(6000);
        assertEquals(4, city.downState);
        assertTrue(manager.isExitOfflineMap(city));
    }
}
