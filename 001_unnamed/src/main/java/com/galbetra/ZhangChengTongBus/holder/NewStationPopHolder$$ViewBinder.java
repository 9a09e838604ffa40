/*
 * Wires a NewStationPopHolder to its layout. bind looks up each view id in the source, casts it
 * into the holder's matching field, and attaches click listeners to the from-here, to-station and
 * selected-name views; unbind clears the same eight fields. bind must run before the holder reads
 * any of its view fields. findRequiredView stops binding when an id is absent from the source, so
 * every listed id has to exist in the layout.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.FromHereClickListener;
import unnamed.ToStationClickListener;
import unnamed.SelectedNameClickListener;

public class NewStationPopHolder$$ViewBinder<T extends NewStationPopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rl_station_pop = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.rl_station_pop, "field 'rl_station_pop'"), R.id.rl_station_pop, "field 'rl_station_pop'");
    // The looked-up view is kept in view so that the same object fills the field and receives the
    // listener, with one lookup per id.
    view = finder.findRequiredView(source, R.id.tv_from_here, "field 'tv_from_here' and method 'onClick'");
    target.tv_from_here = (TextView) finder.castView(view, R.id.tv_from_here, "field 'tv_from_here'");
    // Each listener is built from this binder and the target holder, so it can reach the holder's
    // fields.
    view.setOnClickListener(new FromHereClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_to_the_station, "field 'tv_to_the_station' and method 'onClick'");
    target.tv_to_the_station = (TextView) finder.castView(view, R.id.tv_to_the_station, "field 'tv_to_the_station'");
    view.setOnClickListener(new ToStationClickListener(this,target));
    target.tv_seledted_station_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_seledted_station_name, "field 'tv_seledted_station_name'"), R.id.tv_seledted_station_name, "field 'tv_seledted_station_name'");
    target.tv_seledted_station_distance = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'"), R.id.tv_seledted_station_distance, "field 'tv_seledted_station_distance'");
    target.icon1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.icon1, "field 'icon1'"), R.id.icon1, "field 'icon1'");
    // The field icon2x takes the view with id icon2, cast to ImageView, while icon1 and icon3 are
    // TextViews.
    target.icon2x = (ImageView) finder.castView(finder.findRequiredView(source, R.id.icon2, "field 'icon2x'"), R.id.icon2, "field 'icon2x'");
    target.icon3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.icon3, "field 'icon3'"), R.id.icon3, "field 'icon3'");
    // The name row has no field; its view is looked up only so a listener can be attached to it.
    view=finder.findRequiredView(source,R.id.ll_seledted_station_name,"method 'onClick'");
    view.setOnClickListener(new SelectedNameClickListener(this,target));
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rl_station_pop = null;
    target.tv_from_here = null;
    target.tv_to_the_station = null;
    target.tv_seledted_station_name = null;
    target.tv_seledted_station_distance = null;
    target.icon1 = null;
    target.icon2x = null;
    target.icon3 = null;
  }
}
