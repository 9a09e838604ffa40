/*
 * Supplies the four pages of a home ViewPager: positions 0 to 3 map to the nearby, inquiry, find
 * and mine fragments, each created on demand in getItem. Page titles are empty strings, so a tab
 * strip bound to this adapter shows no text.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.InquiryFg;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.fragment.FindFragment;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class HomeViewPageAdapter extends FragmentPagerAdapter implements IValueNames {

  private Context context;

  public HomeViewPageAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = null;
    switch (position) {
      case 0:
        fragment = new NewNearByFg();
        break;
      case 1:
        fragment = new InquiryFg();
        break;
      case 2:
        fragment = new FindFragment();
        break;
      case 3:
        fragment = MineFragment.getFragment(context);
        break;
    }
    // Each new page starts with its user-visible hint cleared; the support FragmentPagerAdapter
    // sets it to true again for the page it makes primary.
    fragment.setUserVisibleHint(false);
    return fragment;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return "";
  }

  @Override
  public int getCount() {
    // Must match the number of cases handled in getItem.
    return 4;
  }


}
