/*
 * Moves the collection screen's ViewPager to match the checked radio button: the line-collection
 * button shows page 0 and the change-collection button page 1. This matches the mapping in
 * CollectPageChangeListener, and any other id is ignored.
 */
package unnamed;

import android.widget.RadioGroup;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty;
import com.galbetra.app.bus.R;

public class CollectRadioListener implements RadioGroup.OnCheckedChangeListener {

    final CollectAty activity;

    public CollectRadioListener(CollectAty activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_line_collect:
                activity.mVpCollect.setCurrentItem(0);
                break;
            case R.id.rbtn_change_collect:
                activity.mVpCollect.setCurrentItem(1);
                break;
            default:

                break;
        }
    }
}
