/*
 * Wires the page's circle indicator and view pager to their layout views: bind looks up each
 * required id in the source, casts the view and stores it on the target, and unbind clears both
 * fields again.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;


public class BusChangeSolutionPageActivity$$ViewBinder<T extends BusChangeSolutionPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator_default, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator_default, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.vp_changelist, "field 'vp_change'");
    target.vp_change = finder.castView(view, R.id.vp_changelist, "field 'vp_change'");
  }

  @Override public void unbind(T target) {
    target.indicator = null;
    target.vp_change = null;
  }
}
