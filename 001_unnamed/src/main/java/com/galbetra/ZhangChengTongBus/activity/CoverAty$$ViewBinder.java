/*
 * Connects the ll_close view of a CoverAty to a CoverClickListener built from this binder and the
 * target. No fields are bound, so unbind has nothing to clear.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.CoverClickListener;

public class CoverAty$$ViewBinder<T extends CoverAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    view.setOnClickListener(new CoverClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
