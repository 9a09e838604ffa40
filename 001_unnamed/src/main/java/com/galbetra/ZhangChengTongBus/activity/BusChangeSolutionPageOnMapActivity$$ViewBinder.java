/*
 * Binds the map page's pager, back button and title to the target by id and clears all three in
 * unbind; the back button also gets a click listener built from this binder and the target.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.MapActivityClickListener;


public class BusChangeSolutionPageOnMapActivity$$ViewBinder<T extends BusChangeSolutionPageOnMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_change_map, "field 'vp_change'");
    target.vp_change = finder.castView(view, R.id.vp_change_map, "field 'vp_change'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick_'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    // view still refers to title_left at this point, so the listener lands on the back button
    // before view is reassigned.
    view.setOnClickListener(new MapActivityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.vp_change = null;
    target.title_left = null;
    target.tv_title = null;
  }
}
