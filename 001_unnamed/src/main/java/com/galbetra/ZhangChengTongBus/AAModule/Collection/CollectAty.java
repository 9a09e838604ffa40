/*
 * Activity that shows saved items on two swipeable pages, with a RadioGroup for picking the page.
 * initData needs the views to be bound already. It builds the page list, wraps it in
 * FragmentsAdapter, and gives that adapter to the ViewPager. It then attaches a radio-change
 * listener and a page-change listener, and each one gets this activity. The presenter is created
 * last. Its constructor only stores the view and makes an empty model, so nothing here loads data.
 * Each page fragment loads its own content.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeFg;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectPageChangeListener;
import unnamed.CollectRadioListener;

@BindLayout(R.layout.f_collect_aty)
public class CollectAty extends CollectMvp {
    @Bind(R.id.rbtn_line_collect)
    RadioButton mRbtnLineCollect;
    @Bind(R.id.rbtn_change_collect)
    RadioButton mRbtnChangeCollect;
    @Bind(R.id.rg_collect)
    public RadioGroup mRgCollect;
    @Bind(R.id.vp_collect)
    public ViewPager mVpCollect;
    FragmentsAdapter pagerAdapter;
    List<BaseFg> fragments;
    CollectPresenterImp presenter;

    /**
     * Starts the activity with a plain intent that has no extras.
     */
    public static void startAty(Context context) {
        Intent i = new Intent(context, CollectAty.class);
        context.startActivity(i);
    }

    /**
     * mVpCollect and mRgCollect must be non-null here, so the base class has to bind the layout
     * before it calls this. Otherwise setAdapter or setOnCheckedChangeListener throws a
     * NullPointerException.
     */
    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.StatusBarLightMode(this);
        fragments = new ArrayList<>();
        // The insertion order sets the page index: the line list is page 0 and the change list is
        // page 1.
        fragments.add(new CollectLineFg());
        fragments.add(new CollectChangeFg());
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        mVpCollect.setAdapter(pagerAdapter);
        mRgCollect.setOnCheckedChangeListener(new CollectRadioListener(this));
        mVpCollect.addOnPageChangeListener(new CollectPageChangeListener(this));
        presenter = new CollectPresenterImp(this);
    }

    /**
     * Serves pages from the activity's own list object, which is held by reference and not copied,
     * so count, items and titles all follow that list.
     */
    class FragmentsAdapter extends FragmentPagerAdapter {
        List<BaseFg> fragments;

        public FragmentsAdapter(FragmentManager fm, List<BaseFg> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         * Returns the same fragment instance every time. FragmentPagerAdapter only calls this when
         * it has no fragment for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title comes from each fragment's getTitleStr.
            return fragments.get(position).getTitleStr();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
