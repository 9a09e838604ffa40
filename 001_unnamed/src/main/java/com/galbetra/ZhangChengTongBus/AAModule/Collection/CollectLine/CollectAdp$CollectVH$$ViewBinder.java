/*
 * Binds the views of a collected-line row to a CollectVH holder. bind finds each required view by
 * id in the source and casts it to its field's type. mViewBottomLine keeps the plain View. Missing
 * ids make findRequiredView fail with the quoted field name. unbind sets all seven fields back to
 * null so the holder drops its view references.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class CollectAdp$CollectVH$$ViewBinder<T extends CollectAdp.CollectVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line_name, "field 'mTvLineName'");
    target.mTvLineName = finder.castView(view, R.id.tv_line_name, "field 'mTvLineName'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tv_wait_station, "field 'mTvWaitStation'");
    target.mTvWaitStation = finder.castView(view, R.id.tv_wait_station, "field 'mTvWaitStation'");
    view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
    target.mViewBottomLine = view;
    view = finder.findRequiredView(source, R.id.station_num, "field 'mTvWaitStation_num'");
    target.mTvWaitStation_num = finder.castView(view, R.id.station_num, "field 'mTvWaitStation_num'");
    view = finder.findRequiredView(source, R.id.collect_item_iv_no, "field 'mIvWaitStation_num'");
    target.mIvWaitStation_num = finder.castView(view, R.id.collect_item_iv_no, "field 'mIvWaitStation_num'");
  }

  @Override public void unbind(T target) {
    target.mTvLineName = null;
    target.mTvTo = null;
    target.mIvMore = null;
    target.mTvWaitStation = null;
    target.mViewBottomLine = null;
    target.mTvWaitStation_num = null;
    target.mIvWaitStation_num = null;
  }
}
