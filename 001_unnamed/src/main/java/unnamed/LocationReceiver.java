package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galbetra.ZhangChengTongBus.AATest.TestAty;

/**
 * Location listener.
 * When location data arrives:
 * - Stops the location client
 * - Logs the time elapsed since the recorded start time
 */
public final class LocationReceiver implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped on the first fix, so only one location is received per start.
        TestAty.onViewReady().stop();
        Log.i(TestAty.bindTitleViews(), "onReceiveLocation: " + (System.currentTimeMillis() - TestAty.getNavBgColor()));
    }

}
