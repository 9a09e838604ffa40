/*
 * ButterKnife binder for WifiListFg. bind finds lv_wifi, casts it to ListView and stores it in
 * lvWifi, failing with the quoted field description if the view is missing or of another type.
 * unbind nulls the field again.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class WifiListFg$$ViewBinder<T extends WifiListFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_wifi, "field 'lvWifi'");
    target.lvWifi = (ListView) finder.castView(view, R.id.lv_wifi, "field 'lvWifi'");
  }

  @Override
  public void unbind(T target) {
    target.lvWifi = null;
  }
}
