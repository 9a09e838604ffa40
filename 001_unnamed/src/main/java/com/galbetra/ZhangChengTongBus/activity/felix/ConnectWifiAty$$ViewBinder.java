/*
 * Binds the single list view of ConnectWifiAty: bind finds the view with id lv_wifi and casts it
 * onto the target, and unbind clears that reference again.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class ConnectWifiAty$$ViewBinder<T extends ConnectWifiAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_wifi, "field 'lvWifi'");
    target.lvWifi = finder.castView(view, R.id.lv_wifi, "field 'lvWifi'");
  }

  @Override public void unbind(T target) {
    target.lvWifi = null;
  }
}
