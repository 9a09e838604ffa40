/*
 * Binds and releases the row views of NotifyDebusAdp.NotifyDebusVH. bind looks up each required
 * view by id, fails with the quoted field name if one is missing, and casts it to the field's
 * type. unbind clears the same six fields so the holder no longer references the row views.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class NotifyDebusAdp$NotifyDebusVH$$ViewBinder<T extends NotifyDebusAdp.NotifyDebusVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_debus, "field 'mTvDebus'");
    target.mTvDebus = finder.castView(view, R.id.tv_debus, "field 'mTvDebus'");
    view = finder.findRequiredView(source, R.id.iv_upline, "field 'mIvUpline'");
    target.mIvUpline = finder.castView(view, R.id.iv_upline, "field 'mIvUpline'");
    view = finder.findRequiredView(source, R.id.civ_circle, "field 'mCivCircle'");
    target.mCivCircle = finder.castView(view, R.id.civ_circle, "field 'mCivCircle'");
    view = finder.findRequiredView(source, R.id.iv_downline, "field 'mIvDownline'");
    target.mIvDownline = finder.castView(view, R.id.iv_downline, "field 'mIvDownline'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'mTvStationName'");
    target.mTvStationName = finder.castView(view, R.id.tv_stationName, "field 'mTvStationName'");
    // mLlLine is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
    target.mLlLine = view;
  }

  @Override public void unbind(T target) {
    target.mTvDebus = null;
    target.mIvUpline = null;
    target.mCivCircle = null;
    target.mIvDownline = null;
    target.mTvStationName = null;
    target.mLlLine = null;
  }
}
