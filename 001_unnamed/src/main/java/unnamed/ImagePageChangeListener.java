/*
 * Page listener for ImagePagerActivity that keeps the dot indicators in step with the current
 * page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.ImagePagerActivity;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    public ImagePageChangeListener(ImagePagerActivity v){
        this.activity = v;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int postion) {

        // Each dot is selected only when its index equals the new page, so selecting page 2 of 4
        // leaves dots 0, 1 and 3 cleared. A page index past the end of the list leaves none
        // selected.
        for (int i = 0; i < ImagePagerActivity.getDots(activity).size(); i++) {

            ImagePagerActivity.getDots(activity).get(i).setSelected(i == postion);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
