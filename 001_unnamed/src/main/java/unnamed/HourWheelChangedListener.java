/*
 * Writes the newly selected hour wheel index into the mTvHour text of NotifySetAty. The hour
 * adapter labels entries by index, so index 14 shows as "14", the hour the user sees on the wheel.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.OnWheelChangedListener;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;

public class HourWheelChangedListener implements OnWheelChangedListener{
     final NotifySetAty activity;

    public HourWheelChangedListener(NotifySetAty activity) {
        this.activity=activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.mTvHour.setText(newValue + "");
    }
}
