/*
 * Adapter callback that puts a newly reported distance string into the row's TextView, makes it
 * visible, and records the row position and text in the activity's adapter. The first and second
 * variants use separate adapter setters.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAdp;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;

public class DistanceUpdateCallback implements BusEStopAdp.OnUpdateStationDis {
    final  BusEStopAty activity;

    public DistanceUpdateCallback(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void onUpdateDis(final String dis, final int i, final View view, final TextView tvUpgeDis) {

        tvUpgeDis.setText(dis);

        activity.adapter.setUpdataPostion(i, dis, tvUpgeDis);
        tvUpgeDis.setVisibility(View.VISIBLE);
        Log.e("这个是回调1", dis + "==" + i);
    }

    @Override
    public void onUpdateDisSecond(final String dis, final int i, final View view, final TextView tvUpgeDis) {
        tvUpgeDis.setText(dis);
        tvUpgeDis.setVisibility(View.VISIBLE);
        // Unlike the first variant, visibility is set before the adapter is told, and the log
        // leaves out the position.
        activity.adapter.setUpdataPostion1(i, dis, tvUpgeDis);
        Log.e("这个是回调2", dis + "==");
    }
}
