/*
 * Shows the holder's change image only while the first ViewPager page is selected and hides it on
 * every other page.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galbetra.ZhangChengTongBus.holder.ChangeListHolder;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final ChangeListHolder holder;

    public PageChangeListener(ChangeListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ChangeListHolder.getChangeImage(holder).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's layout space, so nearby views don't shift when pages
            // change.
            ChangeListHolder.getChangeImage(holder).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
