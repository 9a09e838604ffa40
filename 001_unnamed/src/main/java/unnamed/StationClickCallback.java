/*
 * Handles a tap on a station row. It stores the station name and index on the activity, sets
 * requestStation to true, and reports the click through ApiManager.sendLineDataCollection.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAdp;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;

public class StationClickCallback implements BusEStopAdp.ClickCallBack {
    final  BusEStopAty activity;

    public StationClickCallback(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void click(boolean isfrist, View view, int postion) {
        // Direction is 1 only when the line's run field equals "上行"; a null stop, null line_home
        // or null run gives 2.
        int direction = (activity.busEStop != null && activity.busEStop.line_home != null && activity.busEStop.line_home.line.run != null &&
                activity.busEStop.line_home.line.run.equals("上行")) ? 1 : 2;

        // The tapped position must be a valid index into the station list, because it is read here
        // for the name and again for the id in the report.
        activity.setStationName(activity.busEStop.line_home.sta.get(postion).name);
         Log.i("BusEStopAty", "点击站点：" + activity.getCityCode() + "postion:" + postion);
        activity.selectedIndex = postion;
        activity.requestStation = true;
        ApiManager.sendLineDataCollection(activity.getActivityContext(), activity.busEStop.line_home.line.name, String.valueOf(activity.busEStop.line_home.line.id), activity.getCityCode(),
                String.valueOf(activity.busEStop.line_home.sta.get(postion).id), null, null, direction, 1, null);
    }
}
