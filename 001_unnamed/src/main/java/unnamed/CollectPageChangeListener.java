/*
 * Keeps the collection screen's radio group in step with its ViewPager. Selecting page 0 checks
 * the line-collection button, page 1 checks the change-collection button, and other pages change
 * nothing. CollectRadioListener holds the reverse mapping, and both must agree on the page order.
 * The scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty;
import com.galbetra.app.bus.R;

public class CollectPageChangeListener implements ViewPager.OnPageChangeListener {

    final CollectAty activity;

    public CollectPageChangeListener(CollectAty activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.mRgCollect.check(R.id.rbtn_line_collect);
                break;
            case 1:
                activity.mRgCollect.check(R.id.rbtn_change_collect);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
