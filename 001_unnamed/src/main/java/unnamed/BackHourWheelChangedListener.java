/*
 * Mirrors the hour wheel of NotifySetAtyBack into its mTvHour text. The hour adapter labels each
 * entry with its index, so the new index written here is the hour itself.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.OnWheelChangedListener;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;

public class BackHourWheelChangedListener implements OnWheelChangedListener{
     final NotifySetAtyBack activity;

    public BackHourWheelChangedListener(NotifySetAtyBack activity) {
        this.activity=activity;
    }
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // When the wheel moves from 8 to 9, the text becomes "9", with no leading zero.
        activity.mTvHour.setText(newValue + "");
    }
}
