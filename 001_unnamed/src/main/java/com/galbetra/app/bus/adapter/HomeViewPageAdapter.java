/*
 * Supplies the home screen's three fragment pages: nearby at position 0, bus at position 1 and
 * find at position 2. Each page is created through the fragment's newInstance with the stored
 * context.
 */
package com.galbetra.app.bus.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galbetra.app.bus.fragment.BaseFragment;
import com.galbetra.app.bus.fragment.BusFragment;
import com.galbetra.app.bus.fragment.FindFragment;
import com.galbetra.app.bus.fragment.NearbyFragment;

public class HomeViewPageAdapter extends FragmentPagerAdapter {
    private Context context;

    public HomeViewPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
        case 0:
            fragment = NearbyFragment.newInstance(context);
            break;
        case 1:
            fragment = BusFragment.newInstance(context);
            break;
        case 2:
            fragment = FindFragment.newInstance(context);
            break;
        // getCount returns 3, so the pager only asks for positions 0 to 2 and this null branch is
        // not reached through it.
        default:
            fragment = null;
            break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        String segment = "";
        return segment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
