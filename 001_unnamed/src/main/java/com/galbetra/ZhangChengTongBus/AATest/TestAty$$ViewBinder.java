/*
 * Connects TestAty's two @Bind fields to views: bind finds the tab layout and the view pager by id
 * in the source and casts them into the activity's fields, and unbind sets both fields back to
 * null.
 */
package com.galbetra.ZhangChengTongBus.AATest;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class TestAty$$ViewBinder<T extends TestAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout without tab_inquery stops binding
    // here.
    view = finder.findRequiredView(source, R.id.tab_inquery, "field 'mTabInquery'");
    target.mTabInquery = finder.castView(view, R.id.tab_inquery, "field 'mTabInquery'");
    view = finder.findRequiredView(source, R.id.vp_inquery, "field 'mVpInquery'");
    target.mVpInquery = finder.castView(view, R.id.vp_inquery, "field 'mVpInquery'");
  }

  @Override public void unbind(T target) {
    target.mTabInquery = null;
    target.mVpInquery = null;
  }
}
