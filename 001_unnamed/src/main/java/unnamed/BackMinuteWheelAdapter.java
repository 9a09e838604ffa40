/*
 * Supplies the minute wheel of NotifySetAtyBack with 60 entries, each labelled by its own index,
 * so the selected index is the minute.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelAdapter;

public class BackMinuteWheelAdapter implements WheelAdapter{
    final NotifySetAtyBack activity;

    public BackMinuteWheelAdapter(NotifySetAtyBack activity) {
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
        // The longest label, "59", has two characters.
        return 2;
    }
}
