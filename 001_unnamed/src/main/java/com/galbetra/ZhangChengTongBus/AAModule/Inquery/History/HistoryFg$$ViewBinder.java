/*
 * Binds HistoryFg's history list and empty-state view from its layout, and routes clicks on
 * tv_clear to a HistoryFgClickListener built from this binder and the fragment. unbind clears only
 * the two view fields, and the click listener stays attached to the view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.HistoryFgClickListener;

public class HistoryFg$$ViewBinder<T extends HistoryFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
    target.mLvHistory = finder.castView(view, R.id.lv_history, "field 'mLvHistory'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    target.mViewEmpty = finder.castView(view, R.id.view_empty, "field 'mViewEmpty'");
    // The description names onClick, the fragment method this click is meant to reach.
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    ((View)view).setOnClickListener(new HistoryFgClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mLvHistory = null;
    target.mViewEmpty = null;
  }
}
