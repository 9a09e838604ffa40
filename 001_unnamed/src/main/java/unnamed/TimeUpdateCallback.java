/*
 * Adapter callback that shows or hides the two arrival-time TextViews. Each view change is wrapped
 * in a runnable and posted with runOnUiThread, so the view work runs on the UI thread whichever
 * thread calls in.
 */
package unnamed;

import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAdp;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;

public class TimeUpdateCallback implements BusEStopAdp.OnUpdateDisTime {
    final  BusEStopAty activity;

    public TimeUpdateCallback(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void onUpdateDis1(final String time) {

    }

    @Override
    public void onUpdateDis2(final String time) {

    }

    @Override
    public void onUpdateTime1(final String time, final TextView tvUpgeTime, int i) {
        activity.runOnUiThread(new ShowTimeRunnable(this, tvUpgeTime, time));
    }

    @Override
    public void onUpdateTime2(final String time, final TextView tvUpgeTime2, int i) {
        activity.runOnUiThread(new ShowTimeSecondRunnable(this, tvUpgeTime2, time));
    }

    @Override
    public void onHideTime1(final String time, final TextView tvUpgeTime, int i) {
        try {
            // Blocks the calling thread for 2000 ms before the hide is posted, so the time stays
            // visible for about two seconds; an interrupt prints the stack trace and the view is
            // hidden at once.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new HideTimeRunnable(this, tvUpgeTime));
    }

    @Override
    public void onHideTime2(final String time, final TextView tvUpgeTime2, int i) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Uses the same two-second delay as onHideTime1, applied to the second time view.
        activity.runOnUiThread(new HideTimeSecondRunnable(this, tvUpgeTime2));
    }

}
