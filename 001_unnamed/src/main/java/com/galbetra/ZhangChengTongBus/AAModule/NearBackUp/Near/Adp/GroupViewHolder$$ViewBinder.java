/*
 * Connects a GroupViewHolder to the views of its row. bind looks up each required child of source
 * by id, casts it to the field's type and stores it in the holder. unbind sets the same four
 * fields back to null, so the holder no longer references the row.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class GroupViewHolder$$ViewBinder<T extends GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    // mLlBus is stored as the found View without a cast, because the holder declares it as a plain
    // View.
    view = finder.findRequiredView(source, R.id.ll_bus, "field 'mLlBus'");
    target.mLlBus = view;
  }

  @Override
  public void unbind(T target) {
    target.mTvStationName = null;
    target.mTvDistance = null;
    target.mIvArrow = null;
    target.mLlBus = null;
  }
}
