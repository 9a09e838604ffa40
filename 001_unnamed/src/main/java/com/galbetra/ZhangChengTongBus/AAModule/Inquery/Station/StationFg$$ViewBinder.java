/*
 * Binds the fragment's expandable list and attaches a click listener to the "more stations" text,
 * giving that listener both this binder and the fragment. unbind clears only the list field.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.app.bus.R;

import unnamed.MoreStationClickListener;

public class StationFg$$ViewBinder<T extends StationFg> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_bus, "field 'mElvBus'");
    target.mElvBus = finder.castView(view, R.id.elv_bus, "field 'mElvBus'");
    view = finder.findRequiredView(source, R.id.tv_more_station, "method 'onClick'");
    // The listener stays attached to the view after unbind, because unbind only nulls mElvBus.
    view.setOnClickListener(new MoreStationClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mElvBus = null;
  }
}
