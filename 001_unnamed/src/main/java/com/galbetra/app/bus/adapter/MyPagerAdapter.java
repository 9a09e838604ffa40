/*
 * Pages through a fixed list of pre-built Views. instantiateItem adds the View at a position to
 * the ViewPager and returns that same View as the page key, so isViewFromObject can compare by
 * identity. destroyItem removes the View again. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged makes the pager drop and re-add all its pages.
 */
package com.galbetra.app.bus.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * Public, so callers can change the page list before calling notifyDataSetChanged; getCount
     * reads its size on every call.
     */
    public List<View> pageViews;

    public MyPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returns no saved state, so the pager keeps no adapter state across a restore.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
