/*
 * Turns a line chosen in SelectNotify_Line into that activity's result. A Station built from the
 * line is saved as JSON under "changesolution" in shared preferences. The activity then closes
 * with result code 89 and an intent carrying the name, position and line.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;
import com.galbetra.ZhangChengTongBus.adapter.SelectNofity_Adapter;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

public class SelectNotifyLineResultListener implements SelectNofity_Adapter.ResultListener {
    final SelectNotify_Line target;
    public SelectNotifyLineResultListener(SelectNotify_Line target) {
        this.target = target;
    }

    @Override
    public void setResultAction(Line l) {
        // The station reuses the line's off_id as its id and its lid as Estop_sno, and takes its
        // name from the activity.
        Station s = new Station();
        s.id = l.off_id;
        s.name = target.name;
        s.Estop_sno = l.lid;
        Intent i = new Intent();
        i.putExtra("name", target.name);
        i.putExtra("position", target.position);
        i.putExtra("line", l);
        // Written before setResult and finish, so the stored station is in place by the time the
        // caller receives result 89.
        SharedPreUtil.putStringValue(SelectNotify_Line.getContext(target), "changesolution",
                new Gson().toJson(s));
        target.setResult(89, i);
        target.finish();

    }
}
