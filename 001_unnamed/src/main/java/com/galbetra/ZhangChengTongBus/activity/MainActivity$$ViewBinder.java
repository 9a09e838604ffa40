/*
 * Connects MainActivity to its layout. bind looks up each required view by id in source, casts it
 * to the field's type and stores it on the target, then attaches click and long-click listeners to
 * the Wi-Fi text view, each built from this binder and the target. unbind clears the same six
 * fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;
import com.galbetra.app.bus.R;

import unnamed.MainWifiClickListener;
import unnamed.MainWifiLongClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.vp_tab = (NoScorllViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_tab, "field 'vp_tab'"), R.id.vp_tab, "field 'vp_tab'");
    target.rg_tab = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_tab, "field 'rg_tab'"), R.id.rg_tab, "field 'rg_tab'");
    target.rb_nearby = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_nearby, "field 'rb_nearby'"), R.id.rb_nearby, "field 'rb_nearby'");
    target.rb_search = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_search, "field 'rb_search'"), R.id.rb_search, "field 'rb_search'");
    target.rb_mine = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_mine, "field 'rb_mine'"), R.id.rb_mine, "field 'rb_mine'");
    // One lookup serves the field and both listeners. The description string names all three, so
    // if tv_wifi is missing from the layout, the failure says what needed it.
    View view = (View) finder.findRequiredView(source, R.id.tv_wifi, "field 'mTvWifi', method 'wifiClick', and method 'wifiLongClick'");
    target.mTvWifi = (TextView) finder.castView(view, R.id.tv_wifi, "field 'mTvWifi'");
    view.setOnClickListener(new MainWifiClickListener(this, target));
    view.setOnLongClickListener(new MainWifiLongClickListener(this, target));
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the view.
   */
  @Override public void unbind(T target) {
    target.vp_tab = null;
    target.rg_tab = null;
    target.rb_nearby = null;
    target.rb_search = null;
    target.rb_mine = null;
    target.mTvWifi = null;
  }
}
