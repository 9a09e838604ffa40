/*
 * Click handler that opens the bus stop screen for the line last tracked by the notify service.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.service.NotifyService;

public class BusEStopClickListener implements View.OnClickListener {
    final NotifyService service;

    public BusEStopClickListener(NotifyService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // The line id is read when the click happens, not at construction, so it follows later
        // changes in the service.
        BusEStopAty.startAty(MyApplication.instance, NotifyService.getLastLineId(service));
    }
}
