/*
 * Wires the BindNumberAty layout to its fields and click handlers with ButterKnife's Finder: bind
 * looks up each view by id, casts the two text inputs onto the target and attaches a listener to
 * each button, and unbind clears the field references.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.BindNumberDebounceClickListener;
import unnamed.BindNumberDebounceClickListenerAlt;

public class BindNumberAty$$ViewBinder<T extends BindNumberAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "method 'onClick'");
    // The get-code and bind buttons each get their own listener object, built from this binder and
    // the target.
    view.setOnClickListener(new BindNumberDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new BindNumberDebounceClickListenerAlt(this, target));
  }

  @Override public void unbind(T target) {
    target.etUser = null;
    target.etCode = null;
  }
}
