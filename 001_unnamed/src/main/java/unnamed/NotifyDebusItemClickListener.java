/*
 * Handles taps on the station list of NotifyDebusAty. A selectable station becomes the activity's
 * result, starts NotifyService for that line and station, is reported through ApiManager and
 * closes the screen, while any other tap only shows a toast. Line data is read through
 * NotifyDebusAty.getBusEStop at each use.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAty;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.service.NotifyService;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Station;

public class NotifyDebusItemClickListener implements AdapterView.OnItemClickListener {

    final NotifyDebusAty activity;

    public NotifyDebusItemClickListener(NotifyDebusAty activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> v, View vi,
                            int position, long id) {
        Adapter adapter = v.getAdapter();
        Station s = (Station) adapter.getItem(position);
        if (vi.isEnabled() && !s.isArrive) {
            Intent i = new Intent();
            i.putExtra("NotifyDebusAty_SID", (long) s.id);
            i.putExtra("NotifyDebusAty_SID_NAME", s.name);
            i.putExtra("NotifyDebusAty_LID", (long) NotifyDebusAty.getBusEStop(activity).line_home.line.id);
            i.putExtra("STATION", s);
            // setResult must come before the finish call at the end, or the caller would not
            // receive these extras.
            activity.setResult(Activity.RESULT_OK, i);
            NotifyService.startService(NotifyDebusAty.getViewContext(activity), NotifyDebusAty.getBusEStop(activity).line_home.line.id, s);
            ToastUtil.showToast(NotifyDebusAty.getWindowContext(activity), "设置成功");
            // The direction code is taken from the line's run text: 上行 gives 1, 下行 gives 2, and
            // any other value falls back to 1.
            int run = NotifyDebusAty.getBusEStop(activity).line_home.line.run.equals("上行") ? 1 : NotifyDebusAty.getBusEStop(activity).line_home.line.run.equals("下行") ? 2 : 1;
            // Sends the tapped position and the name of the last station in line_home.sta. An
            // empty sta list would make that get call throw IndexOutOfBoundsException.
            ApiManager.sendDebusRemind(NotifyDebusAty.getStationContext(activity), 0, run, position, NotifyDebusAty.getBusEStop(activity).line_home.sta.get(NotifyDebusAty.getBusEStop(activity).line_home.sta.size() - 1).name, NotifyDebusAty.getBusEStop(activity).line_home.line.name, null,
                    String.valueOf(NotifyDebusAty.getBusEStop(activity).line_home.line.id), null);
            activity.finish();
        } else {
            ToastUtil.showToast(NotifyDebusAty.getLineContext(activity), "此站不可选");
        }
    }

}
