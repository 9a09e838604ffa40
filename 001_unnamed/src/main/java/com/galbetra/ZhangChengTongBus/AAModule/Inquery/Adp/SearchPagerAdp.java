/*
 * Supplies a ViewPager with a fixed list of BaseFg fragments, using the list order as the page
 * order and each fragment's getTitleStr() as its tab title. The list is kept by reference, so
 * getCount and getItem reflect its contents at the time they are called.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Adp;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;

import java.util.List;

public class SearchPagerAdp extends FragmentPagerAdapter {
    List<BaseFg> fragments;
    private Context context;

    public SearchPagerAdp(Context context, FragmentManager fm, List<BaseFg> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public BaseFg getItem(int position) {
        // position must lie in 0..size-1, and List.get throws for any index outside that range.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitleStr();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
