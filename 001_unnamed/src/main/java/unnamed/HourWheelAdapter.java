/*
 * Supplies the hour wheel of NotifySetAty with 24 entries labelled "0" to "23", each label being
 * the entry's own index.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelAdapter;

public class HourWheelAdapter implements WheelAdapter{
     final NotifySetAty activity;

    public HourWheelAdapter(NotifySetAty activity) {
        this.activity=activity;
    }

    @Override
    public int getItemsCount() {
        return 24;
    }

    @Override
    public String getItem(int index) {
        return index + "";
    }

    @Override
    public int getMaximumLength() {
        // Two characters cover the longest label, "23".
        return 2;
    }
}
