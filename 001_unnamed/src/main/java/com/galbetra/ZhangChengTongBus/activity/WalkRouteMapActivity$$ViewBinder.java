/*
 * ButterKnife binder for WalkRouteMapActivity. bind looks up the required title_left and tv_title
 * views and stores them in the target. It also gives the back view a
 * WalkRouteMapDebounceClickListener built from this binder and the target. unbind clears both
 * fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.WalkRouteMapDebounceClickListener;

public class WalkRouteMapActivity$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick_'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    view.setOnClickListener(new WalkRouteMapDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.title_left = null;
    target.tv_title = null;
  }
}
