/*
 * Binds the six views of one line row holder from its item view: each id is looked up with
 * findRequiredView, which in ButterKnife fails when the id is absent, then cast to the field's
 * type. unbind clears the same six fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.app.bus.R;

public class StationAdp$LineVH$$ViewBinder<T extends StationAdp.LineVH> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // mView keeps the plain View type, so it is assigned without the castView step the other five
    // fields go through.
    view = finder.findRequiredView(source, R.id.ll_view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.tv_line_name, "field 'mTvLineName'");
    target.mTvLineName = finder.castView(view, R.id.tv_line_name, "field 'mTvLineName'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.tv_station_num, "field 'mTvStationNum'");
    target.mTvStationNum = finder.castView(view, R.id.tv_station_num, "field 'mTvStationNum'");
    view = finder.findRequiredView(source, R.id.iv_no_station_num, "field 'mIvNoStationNum'");
    target.mIvNoStationNum = finder.castView(view, R.id.iv_no_station_num, "field 'mIvNoStationNum'");
    view = finder.findRequiredView(source, R.id.chk_store, "field 'mChkStore'");
    target.mChkStore = finder.castView(view, R.id.chk_store, "field 'mChkStore'");
  }

  /**
   * Nulling every bound field keeps the holder from holding on to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mView = null;
    target.mTvLineName = null;
    target.mTvTo = null;
    target.mTvStationNum = null;
    target.mIvNoStationNum = null;
    target.mChkStore = null;
  }
}
