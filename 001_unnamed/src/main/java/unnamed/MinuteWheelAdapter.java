/*
 * Supplies the minute wheel of NotifySetAty with 60 entries, each labelled by its own index, so
 * the chosen index is the minute.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelAdapter;

public class MinuteWheelAdapter implements WheelAdapter{
    final NotifySetAty activity;

    public MinuteWheelAdapter(NotifySetAty activity) {
        this.activity=activity;
    }

    @Override
    public int getItemsCount() {
        // Minutes 0 to 59.
        return 60;
    }

    @Override
    public String getItem(int index) {
        return index + "";
    }

    @Override
    public int getMaximumLength() {
        return 2;
    }
}
