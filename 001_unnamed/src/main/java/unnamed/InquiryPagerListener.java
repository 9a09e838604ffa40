/*
 * Records the selected page of a ViewPager in shared preferences under "LAST_PAGER", using the
 * inquiry fragment's host context. Scroll and scroll-state callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

public class InquiryPagerListener implements ViewPager.OnPageChangeListener {
  final InquiryFg fragment;

  public InquiryPagerListener(InquiryFg fragment) {
    this.fragment = fragment;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(final int position) {
    // This is written on every page selection, so the stored value always holds the most recent
    // index.
    SharedPreUtil.putIntValue(InquiryFg.getHostContext(fragment), "LAST_PAGER", position);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }
}
