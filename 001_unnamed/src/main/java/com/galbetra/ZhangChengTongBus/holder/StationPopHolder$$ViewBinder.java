/*
 * Wires a StationPopHolder to its layout. bind fetches each view id from the source, stores the
 * five views in the holder's fields, and attaches the first, second and third click listeners to
 * the from-here, to-station and selected-name views, each built from this binder and the target.
 * unbind nulls the same five fields but leaves those listeners on the views.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.StationPopFirstClickListener;
import unnamed.StationPopSecondClickListener;
import unnamed.StationPopThirdClickListener;

public class StationPopHolder$$ViewBinder<T extends StationPopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rl_station_pop = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.rl_station_pop, "field 'rl_station_pop'"), R.id.rl_station_pop, "field 'rl_station_pop'");
    // One lookup per id serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.tv_from_here, "field 'tv_from_here' and method 'onClick'");
    target.tv_from_here = (TextView) finder.castView(view, R.id.tv_from_here, "field 'tv_from_here'");
    view.setOnClickListener(new StationPopFirstClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_to_the_station, "field 'tv_to_the_station' and method 'onClick'");
    target.tv_to_the_station = (TextView) finder.castView(view, R.id.tv_to_the_station, "field 'tv_to_the_station'");
    view.setOnClickListener(new StationPopSecondClickListener(this,target));
    target.tv_seledted_station_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_seledted_station_name, "field 'tv_seledted_station_name'"), R.id.tv_seledted_station_name, "field 'tv_seledted_station_name'");
    target.tv_seledted_station_distance = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'"), R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'");
    // The name row is looked up only to attach a listener; it has no field.
    view=finder.findRequiredView(source,R.id.ll_seledted_station_name,"method 'onClick'");
    view.setOnClickListener(new StationPopThirdClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.rl_station_pop = null;
    target.tv_from_here = null;
    target.tv_to_the_station = null;
    target.tv_seledted_station_name = null;
    target.tv_seledted_station_distance = null;
  }
}
