/*
 * Runnable that reports a missing line map: if the line search screen still has no line map when
 * run executes, it shows a long toast and hides the shared loading dialog; otherwise it does
 * nothing.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.BusOverlay.BusLineSearchDemo;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;

public class BusLineMapMissingTask implements Runnable {
    final BusLineSearchDemo busLineSearchDemo;

    public BusLineMapMissingTask(BusLineSearchDemo busLineSearchDemo) {
        this.busLineSearchDemo = busLineSearchDemo;
    }

    public void run() {
        if (BusLineSearchDemo.getLineMap(this.busLineSearchDemo) == null) {
            Toast.makeText(this.busLineSearchDemo, "无该线路地图，兜兜正在努力补充中", Toast.LENGTH_LONG).show();
            LoadingUIHelper.hideDialogForLoading();
        }
    }
}
