/*
 * Click handler that attaches the supplied rotate animation to the line search screen's arrow
 * view, starts it at once, and then asks the screen to refresh its bus stations.
 */
package unnamed;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.galbetra.ZhangChengTongBus.activity.BusOverlay.BusLineSearchDemo;

public class BusLineRotateClickListener implements View.OnClickListener {
    final BusLineSearchDemo busLineSearchDemo;
    final RotateAnimation rotateAnimation;

    public BusLineRotateClickListener(BusLineSearchDemo busLineSearchDemo, RotateAnimation rotateAnimation) {
        this.busLineSearchDemo = busLineSearchDemo;
        this.rotateAnimation = rotateAnimation;
    }

    public void onClick(View v) {
        this.busLineSearchDemo.arrowView.setAnimation(this.rotateAnimation);
        this.rotateAnimation.startNow();
        this.busLineSearchDemo.refreshBusStation();
    }
}
