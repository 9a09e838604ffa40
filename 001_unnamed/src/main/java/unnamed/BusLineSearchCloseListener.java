/*
 * Click handler that closes the line search screen by finishing its activity, which returns the
 * user to the previous screen on the back stack.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusOverlay.BusLineSearchDemo;

public class BusLineSearchCloseListener implements View.OnClickListener {
    final BusLineSearchDemo busLineSearchDemo;

    public BusLineSearchCloseListener(BusLineSearchDemo busLineSearchDemo) {
        this.busLineSearchDemo = busLineSearchDemo;
    }

    public void onClick(View v) {
        this.busLineSearchDemo.finish();
    }
}
