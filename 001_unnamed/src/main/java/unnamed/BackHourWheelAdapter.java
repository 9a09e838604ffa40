/*
 * Supplies the hour wheel of NotifySetAtyBack with 24 entries, each labelled by its own index, so
 * the selected index is also the hour.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelAdapter;

public class BackHourWheelAdapter implements WheelAdapter{
     final NotifySetAtyBack activity;

    public BackHourWheelAdapter(NotifySetAtyBack activity) {
        this.activity=activity;
    }
    @Override
    public int getItemsCount() {
        // One entry per hour, indexes 0 to 23.
        return 24;
    }

    @Override
    public String getItem(int index) {
        return index + "";
    }

    @Override
    public int getMaximumLength() {
        // The longest label, "23", has two characters.
        return 2;
    }
}
