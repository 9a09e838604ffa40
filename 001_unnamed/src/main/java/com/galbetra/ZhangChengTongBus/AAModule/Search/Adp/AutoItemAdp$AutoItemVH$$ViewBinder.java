/*
 * Connects the seven view fields of an AutoItemAdp row holder to views in its row layout by
 * resource id, and later clears them. bind goes through each id in turn: findRequiredView finds
 * the view under source, and castView assigns it to the field of the matching type. The quoted
 * field name only feeds ButterKnife's error message when a view is absent or of the wrong type.
 * unbind sets the same seven fields to null, so the holder no longer points at the row's views.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class AutoItemAdp$AutoItemVH$$ViewBinder<T extends AutoItemAdp.AutoItemVH> implements ButterKnife.ViewBinder<T> {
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
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.ll_distance, "field 'mLlDistance'");
        target.mLlDistance = finder.castView(view, R.id.ll_distance, "field 'mLlDistance'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
        target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    }

    @Override
    public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvName = null;
        target.mIvArrow = null;
        target.mTvTo = null;
        target.mTvDistance = null;
        target.mLlDistance = null;
        target.mTvDes = null;
    }
}
