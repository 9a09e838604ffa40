/*
 * Subscriber that turns bus stop data into a notification telling how far the bus is from the
 * requested station. It finds the requested station in the line's station list, builds the title
 * from the line name and the text from that station's latest count, and posts a notification whose
 * intent opens the bus stop screen for that line and station.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.ZhangChengTongBus.untils.NotifyUtils;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

public class NotifyStopSubscriber extends BaseSubscriber {
    final NotifyReceive receive;
    final Context context;

    public NotifyStopSubscriber(NotifyReceive receive, Context context) {
        this.receive = receive;
        this.context = context;
    }

    @Override
    public void onNext(Object object) {
        BusEStop stop = (BusEStop)object;
         showNotification(stop);
    }

    public void showNotification(BusEStop stop) {
        Log.i("NotifyReceive", "onNext: notify" + new Gson().toJson(stop));
        StringBuilder builder = new StringBuilder();
        String title, content;
        int lid, sid;
        StringBuilder builder1 = new StringBuilder();
        builder.append(stop.line_home.line.name);
        sid = stop.req_sta_id;
        // Scans for the first station whose id equals req_sta_id; if none matches, the content
        // stays empty and nothing is posted.
        for (Station station : stop.line_home.sta) {
            if (station.id == sid) {
                // A latest of 0 gives the arriving text, a positive count such as 3 gives a
                // distance text with the station name and 3, and a negative count leaves the
                // content empty.
                if (station.latest >= 0) {
                    if (station.latest == 0) {
                        builder1.append("即将到站");
                    } else {
                        builder1.append("距离" + station.name + "还有" + station.latest + "站");
                    }
                }
                break;
            }
        }
        title = builder.toString();
        content = builder1.toString();

        // Only notify when there is a distance text for the requested station
            if (!TextUtils.isEmpty(content)) {

                Intent intent1 = new Intent(context, BusEStopAty.class);
                lid = stop.line_home.line.id;
                sid = stop.req_sta_id;
                Log.i("NotifyReceive", "onNextJump: " + lid);
                Log.i("NotifyReceive", "onNextJump: " + sid);
                // The line name is stored in the application under LAST_NAME_NOTITY just before
                // notifying, so it is set whenever a notification is posted.
                MyApplication.instance.putData("LAST_NAME_NOTITY",stop.line_home.line.name);
                intent1.putExtra("LineAty_LID", lid);
                intent1.putExtra("LineAty_SID", sid);
                NotifyUtils.Notify(context, title, content, lid, intent1, true);
            }
        }
}
