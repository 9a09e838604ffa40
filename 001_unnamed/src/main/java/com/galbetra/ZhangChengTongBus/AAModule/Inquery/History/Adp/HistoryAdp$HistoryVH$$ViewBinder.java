/*
 * Binds the five views of a history row onto a HistoryVH. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's type and stores it, and unbind nulls the same
 * fields so the holder no longer references the views. Each description string names the target
 * field and is used in the error raised when a required view is missing.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.Adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class HistoryAdp$HistoryVH$$ViewBinder<T extends HistoryAdp.HistoryVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind set.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvArrow = null;
    target.mTvTo = null;
    target.mTvDes = null;
  }
}
