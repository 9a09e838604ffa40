/*
 * Binds the four radio controls of the line-setting popup into a SettingClick object and clears
 * them on unbind. It attaches no listeners, so SettingClick sets its own after binding.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class CollectLineFg$SettingClick$$ViewBinder<T extends CollectLineFg.SettingClick> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the inflated popup view that SettingClick binds to itself, so these ids must
    // exist in that popup layout.
    view = finder.findRequiredView(source, R.id.rbtn_set_home, "field 'mRbtnSetHome'");
    target.mRbtnSetHome = finder.castView(view, R.id.rbtn_set_home, "field 'mRbtnSetHome'");
    view = finder.findRequiredView(source, R.id.rbtn_set_work, "field 'mRbtnSetWork'");
    target.mRbtnSetWork = finder.castView(view, R.id.rbtn_set_work, "field 'mRbtnSetWork'");
    view = finder.findRequiredView(source, R.id.rbtn_set_store, "field 'mRbtnSetStore'");
    target.mRbtnSetStore = finder.castView(view, R.id.rbtn_set_store, "field 'mRbtnSetStore'");
    view = finder.findRequiredView(source, R.id.rg_setting, "field 'mRgSetting'");
    target.mRgSetting = finder.castView(view, R.id.rg_setting, "field 'mRgSetting'");
  }

  /**
   * Only these four fields are cleared. The popup and its views stay reachable through the popup
   * itself.
   */
  @Override public void unbind(T target) {
    target.mRbtnSetHome = null;
    target.mRbtnSetWork = null;
    target.mRbtnSetStore = null;
    target.mRgSetting = null;
  }
}
