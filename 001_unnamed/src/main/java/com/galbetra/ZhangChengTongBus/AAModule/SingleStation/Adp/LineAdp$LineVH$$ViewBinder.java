/*
 * Connects the line adapter's row holder to its layout. bind looks up each required view by id in
 * the row and casts it into the matching holder field, failing with the quoted field name when a
 * view is absent. unbind clears all six references so the holder keeps no views afterwards.
 */
package com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class LineAdp$LineVH$$ViewBinder<T extends LineAdp.LineVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The row container is stored as a plain View, so no cast is needed here.
    view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
    target.mLlLine = view;
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.tv_lastest, "field 'mTvLastest'");
    target.mTvLastest = finder.castView(view, R.id.tv_lastest, "field 'mTvLastest'");
    view = finder.findRequiredView(source, R.id.chk_store, "field 'mChkStore'");
    target.mChkStore = finder.castView(view, R.id.chk_store, "field 'mChkStore'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
  }

  @Override public void unbind(T target) {
    target.mLlLine = null;
    target.mTvLine = null;
    target.mTvTo = null;
    target.mTvLastest = null;
    target.mChkStore = null;
    target.mIvArrow = null;
  }
}
