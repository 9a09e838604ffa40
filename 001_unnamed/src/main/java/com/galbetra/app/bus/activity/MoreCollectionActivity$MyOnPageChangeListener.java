/*
 * Keeps the collection screen's tab bar in step with swipes: each page selection slides the cursor
 * and checks the matching radio button (0 stations, 1 lines, 2 stops).
 */
package com.galbetra.app.bus.activity;

import android.support.v4.view.ViewPager;

public class MoreCollectionActivity$MyOnPageChangeListener
    implements ViewPager.OnPageChangeListener
{
  final MoreCollectionActivity activity;

  public MoreCollectionActivity$MyOnPageChangeListener(MoreCollectionActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  public void onPageScrollStateChanged(int paramInt)
  {
  }

  public void onPageSelected(int paramInt)
  {
    // Checking a button also fires the activity's onCheckedChanged, which calls slideToTab again.
    // By then currentTab already matches, so no second animation starts.
    this.activity.slideToTab(paramInt);
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.activity.tabStationsButton.setChecked(true);
      return;
    case 1:
      this.activity.tabLinesButton.setChecked(true);
      return;
    // Position 2 leaves the switch and reaches the stops button below.
    case 2:
    }
    this.activity.tabStopsButton.setChecked(true);
  }
}
