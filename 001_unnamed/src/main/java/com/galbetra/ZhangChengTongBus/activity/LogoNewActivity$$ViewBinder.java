/*
 * Binds LogoNewActivity's three views for ButterKnife. bind looks up each required view by id,
 * casts it into the matching public field, and gives tv_count and start_ad their click listeners.
 * unbind nulls the same three fields so the activity no longer holds the views.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.LogoNewClickListener;
import unnamed.LogoNewSecondClickListener;

public class LogoNewActivity$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.LogoNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and onClick_ in that error.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onClick_'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view.setOnClickListener(new LogoNewSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.start_ad, "field 'start_ad' and method 'onClick_'");
    target.start_ad = finder.castView(view, R.id.start_ad, "field 'start_ad'");
    view.setOnClickListener(new LogoNewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_logo_copy, "field 'tv_logo_copy'");
    target.tv_logo_copy = finder.castView(view, R.id.tv_logo_copy, "field 'tv_logo_copy'");
  }

  @Override
  public void unbind(T target) {
    target.tv_count = null;
    target.start_ad = null;
    target.tv_logo_copy = null;
  }
}
