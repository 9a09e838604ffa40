/*
 * Copies the newly selected minute wheel index into the mTvMinute text of NotifySetAtyBack. This
 * matches the shown label because the minute adapter labels each entry by its index.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.OnWheelChangedListener;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;

public class BackMinuteWheelChangedListener implements OnWheelChangedListener{
    final NotifySetAtyBack activity;

    public BackMinuteWheelChangedListener(NotifySetAtyBack activity) {
        this.activity=activity;
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Index 5 is shown as "5", not "05"; oldValue is not read.
        activity.mTvMinute.setText(newValue + "");
    }
}
