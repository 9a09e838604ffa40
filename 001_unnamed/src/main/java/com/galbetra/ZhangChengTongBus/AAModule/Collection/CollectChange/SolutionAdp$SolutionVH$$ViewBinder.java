/*
 * Binds the row views of a collected-solution item to a SolutionVH holder. bind looks up each
 * required view by its resource id in the source and casts it to the field's type; mView keeps the
 * plain View. unbind sets all five fields back to null so the holder no longer refers to the
 * views.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class SolutionAdp$SolutionVH$$ViewBinder<T extends SolutionAdp.SolutionVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is passed so that ButterKnife can name the field in its error
    // when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.tv_first_line, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_first_line, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.tv_next_line, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_next_line, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.chk_store, "field 'mChkStore'");
    target.mChkStore = finder.castView(view, R.id.chk_store, "field 'mChkStore'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'mView'");
    target.mView = view;
  }

  @Override public void unbind(T target) {
    target.mTvFrom = null;
    target.mTvTo = null;
    target.mTvDes = null;
    target.mChkStore = null;
    target.mView = null;
  }
}
