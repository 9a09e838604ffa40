/*
 * Connects the station screen's views to the activity. bind fills four view fields by id with a
 * cast, then puts a click listener on the direction-switch icon, giving it both this binder and
 * the activity.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.StationBinderClickListener;

public class StationAty$$ViewBinder<T extends StationAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_bus, "field 'mSrlBus'");
    target.mSrlBus = finder.castView(view, R.id.srl_bus, "field 'mSrlBus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.lv_line, "field 'mLvLine'");
    target.mLvLine = finder.castView(view, R.id.lv_line, "field 'mLvLine'");
    view = finder.findRequiredView(source, R.id.iv_change, "method 'onClick'");
    // The icon has no field of its own, so unbind below clears only the four fields and leaves
    // this listener attached.
    view.setOnClickListener(new StationBinderClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mSrlBus = null;
    target.mTvName = null;
    target.mTvDistance = null;
    target.mLvLine = null;
  }
}
