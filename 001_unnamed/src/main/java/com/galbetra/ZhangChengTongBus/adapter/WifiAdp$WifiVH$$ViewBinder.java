/*
 * Binds the three view fields of WifiVH by resource id: bind finds each required view inside the
 * row and casts it to the field's type, and unbind sets all three back to null.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class WifiAdp$WifiVH$$ViewBinder<T extends WifiAdp.WifiVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view that is absent makes ButterKnife fail at bind time, with the quoted field
    // name in its message.
    view = finder.findRequiredView(source, R.id.tv_wifiname, "field 'tvWifiname'");
    target.tvWifiname = finder.castView(view, R.id.tv_wifiname, "field 'tvWifiname'");
    view = finder.findRequiredView(source, R.id.tv_curconnect, "field 'mTvCurconnect'");
    target.mTvCurconnect = finder.castView(view, R.id.tv_curconnect, "field 'mTvCurconnect'");
    view = finder.findRequiredView(source, R.id.ll_wifi, "field 'llWifi'");
    target.llWifi = finder.castView(view, R.id.ll_wifi, "field 'llWifi'");
  }

  @Override public void unbind(T target) {
    target.tvWifiname = null;
    target.mTvCurconnect = null;
    target.llWifi = null;
  }
}
