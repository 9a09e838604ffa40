/*
 * Binds and releases the five views of a HistoryVH row for ButterKnife: bind finds each view by id
 * in the source and casts it into the matching field, and unbind sets each field back to null.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class ChangeSolHisAdapter$HistoryVH$$ViewBinder<T extends ChangeSolHisAdapter.HistoryVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView puts the quoted field description into the error it raises when an id is
    // absent, so all five ids must exist in the row layout.
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    target.mTvTo = finder.castView((View) finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'"), R.id.tv_to, "field 'mTvTo'");
    target.mTvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvArrow = null;
    target.mTvTo = null;
    target.mTvDes = null;
  }
}
