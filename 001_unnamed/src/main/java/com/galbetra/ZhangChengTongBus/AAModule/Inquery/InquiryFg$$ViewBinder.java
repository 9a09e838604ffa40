/*
 * Connects each view of the inquiry page layout to a field of the target fragment and attaches
 * click listeners, then clears those fields again on unbind. bind looks up every id in source,
 * casts the view to the field's declared type and assigns it; five of the views also receive a
 * listener built from this binder and the target. unbind only nulls the fields and leaves the
 * listeners on the views, so it is meant to follow bind.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.InquiryFgChangeClickListener;
import unnamed.InquiryFgCircleClickListener;
import unnamed.InquiryFgClickListener;
import unnamed.InquiryFgSearchClickListener;
import unnamed.InquiryFgSecondClickListener;

public class InquiryFg$$ViewBinder<T extends InquiryFg> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given description if the id is absent from source, so a
     * layout missing any of these eight ids stops binding at that point and the fields after it
     * stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rel_adv, "field 'relAdv'");
        target.relAdv = finder.castView(view, R.id.rel_adv, "field 'relAdv'");

        view = finder.findRequiredView(source, R.id.tv_city_name, "field 'mTvCityName' and method 'onClick'");
        target.mTvCityName = finder.castView(view, R.id.tv_city_name, "field 'mTvCityName'");
        view.setOnClickListener(new InquiryFgClickListener(this, target));

        view = finder.findRequiredView(source, R.id.tab_inquery, "field 'mTabInquery'");
        target.mTabInquery = finder.castView(view, R.id.tab_inquery, "field 'mTabInquery'");

        view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClick'");
        target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
        view.setOnClickListener(new InquiryFgSecondClickListener(this, target));

        // The tv_change view is stored in the field named mTvScan, matching the @Bind declaration
        // in the fragment.
        view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvScan' and method 'onClick'");
        target.mTvScan = finder.castView(view, R.id.tv_change, "field 'mTvScan'");
        view.setOnClickListener(new InquiryFgChangeClickListener(this, target));

        view = finder.findRequiredView(source, R.id.vp_inquery, "field 'mVpInquery'");
        target.mVpInquery = finder.castView(view, R.id.vp_inquery, "field 'mVpInquery'");

        view = finder.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onClick'");
        target.mTvCircle = finder.castView(view, R.id.tv_circle, "field 'mTvCircle'");
        view.setOnClickListener(new InquiryFgCircleClickListener(this, target));

        // The search box gets only a listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
        view.setOnClickListener(new InquiryFgSearchClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.relAdv = null;
        target.mTvCityName = null;
        target.mTabInquery = null;
        target.mTvCollection = null;
        target.mTvScan = null;
        target.mVpInquery = null;
        target.mTvCircle = null;
    }
}
