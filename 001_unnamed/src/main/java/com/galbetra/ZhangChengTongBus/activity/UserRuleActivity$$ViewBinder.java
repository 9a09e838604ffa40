/*
 * ButterKnife binder for UserRuleActivity: bind finds the required wb_user_rule view and casts it
 * into the target field, failing when the layout lacks it. unbind clears the field.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class UserRuleActivity$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.UserRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_user_rule, "field 'wb_user_rule'");
    target.wb_user_rule = finder.castView(view, R.id.wb_user_rule, "field 'wb_user_rule'");
  }

  @Override public void unbind(T target) {
    target.wb_user_rule = null;
  }
}
