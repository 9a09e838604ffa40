/*
 * Binds NotifyDebusAty's four view fields by id and gives the click_setting view a
 * NotifyDebusClickListener built from this binder and the activity. unbind clears only the fields
 * and leaves the click listener on the view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.NotifyDebusClickListener;

public class NotifyDebusAty$$ViewBinder<T extends NotifyDebusAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.lv_line, "field 'mLvLine'");
    target.mLvLine = finder.castView(view, R.id.lv_line, "field 'mLvLine'");
    view = finder.findRequiredView(source, R.id.tv_stations, "field 'tvStations'");
    target.tvStations = finder.castView(view, R.id.tv_stations, "field 'tvStations'");
    // click_setting has no field; it is looked up only to receive the listener, and if it is
    // missing the error quotes the method name.
    view = finder.findRequiredView(source, R.id.click_setting, "method 'onClick'");
    view.setOnClickListener(new NotifyDebusClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvLine = null;
    target.mTvTo = null;
    target.mLvLine = null;
    target.tvStations = null;
  }
}
