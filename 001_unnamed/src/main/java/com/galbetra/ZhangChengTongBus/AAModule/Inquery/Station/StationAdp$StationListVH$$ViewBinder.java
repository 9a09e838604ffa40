/*
 * Binds the station name and distance text views of a station group row holder and clears both
 * fields on unbind; a missing id makes the lookup fail instead of leaving a null field.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.app.bus.R;

public class StationAdp$StationListVH$$ViewBinder<T extends StationAdp.StationListVH> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_station_name, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
  }

  @Override public void unbind(T target) {
    target.mTvStationName = null;
    target.mTvDistance = null;
  }
}
