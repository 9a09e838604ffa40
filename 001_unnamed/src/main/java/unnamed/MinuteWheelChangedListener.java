/*
 * Shows the newly selected minute wheel index in the mTvMinute text of NotifySetAty. The index
 * equals the minute because the minute adapter labels entries by index, and index 7 prints as "7".
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.OnWheelChangedListener;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;

public class MinuteWheelChangedListener implements OnWheelChangedListener{
    final NotifySetAty activity;

    public MinuteWheelChangedListener(NotifySetAty activity) {
        this.activity=activity;
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.mTvMinute.setText(newValue + "");
    }
}
