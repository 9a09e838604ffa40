/*
 * Forwards each page selection in the stop ViewPager to the direction callback as the page index;
 * scroll and scroll-state events do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.galbetra.ZhangChengTongBus.holder.EstopHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineReCallback;

/**
 * 切换汽车站方向
 */
public class EstopPageChangeListener implements ViewPager.OnPageChangeListener {
    private final EstopHolder holder;
    private final GetLineReCallback callback;

    public EstopPageChangeListener(EstopHolder holder, GetLineReCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both branches make the same call, so every position, 0 or not, reaches getDirection
        // unchanged.
        if (position == 0) {
            callback.getDirection(position);
        } else {
            callback.getDirection(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
