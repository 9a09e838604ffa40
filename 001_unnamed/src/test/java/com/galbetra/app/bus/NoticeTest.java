/*
 * A single test puts a notice on the local test server, opens the notice screen from Mine and
 * waits until the notice's title shows. It then finds that notice's row by its adapter item, taps
 * it, and checks that the detail screen shows the content.
 */
package com.galbetra.app.bus;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshListView;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** System notices: from Mine, a notice put on the server is listed and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Test
    public void serverNoticeIsListedAndOpens() throws Exception {
        AppDriver.startServer();
        new URL("http://api.transit.example:8182/test/notice?title=RoadWorks&content=Line+1+detour").openStream().close();
        SystemNoticeActivity activity = (SystemNoticeActivity) MineTest.tap(MineTest.openMine(), R.id.tv_mine_message_box);
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(activity).contains("RoadWorks"), 10000));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Rows are matched by their item, and the instanceof check skips rows that hold no notice,
        // such as a pull-to-refresh header.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof NoticeList && "RoadWorks".equals(((NoticeList) item).title)) {
                AppDriver.tap(AppDriver.row(list, i));
                break;
            }
        }
        Activity detail = AppDriver.follow();
        assertTrue(AppDriver.waitFor(() -> AppDriver.screen(detail).contains("Line 1 detour"), 5000));
    }
}
