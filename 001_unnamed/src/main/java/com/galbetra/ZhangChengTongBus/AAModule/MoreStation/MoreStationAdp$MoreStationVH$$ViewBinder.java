/*
 * Binds the six child views of one more-lines list row into the matching fields of a MoreStationVH
 * and clears them again. bind looks up each view by id and casts it to the field's type; unbind
 * resets the same fields to null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.R;

public class MoreStationAdp$MoreStationVH$$ViewBinder<T extends MoreStationAdp.MoreStationVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView and castView take the field name so a missing or wrongly typed view can
        // be reported against that field. All six lookups follow the same order: find, then cast.
        view = (View) finder.findRequiredView(source, R.id.tv_line, "field \'mTvLine\'");
        target.mTvLine = (TextView) finder.castView(view, R.id.tv_line, "field \'mTvLine\'");
        view = (View) finder.findRequiredView(source, R.id.tv_to, "field \'mTvTo\'");
        target.mTvTo = (TextView) finder.castView(view, R.id.tv_to, "field \'mTvTo\'");
        view = (View) finder.findRequiredView(source, R.id.tv_station_num, "field \'mTvStationNum\'");
        target.mTvStationNum = (TextView) finder.castView(view, R.id.tv_station_num, "field \'mTvStationNum\'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_station_num, "field \'mIvNoStationNum\'");
        target.mIvNoStationNum = (ImageView) finder.castView(view, R.id.iv_no_station_num, "field \'mIvNoStationNum\'");
        view = (View) finder.findRequiredView(source, R.id.chk_store, "field \'mChkStore\'");
        target.mChkStore = (CheckBox) finder.castView(view, R.id.chk_store, "field \'mChkStore\'");
        view = (View) finder.findRequiredView(source, R.id.sdv_bus, "field \'mSdvBus\'");
        target.mSdvBus = (SlideDelView) finder.castView(view, R.id.sdv_bus, "field \'mSdvBus\'");
    }
    @Override
    public void unbind(T target) {
        // Nulls exactly the six fields set in bind, so a holder that is no longer used does not
        // keep references to its views.
        target.mTvLine = null;
        target.mTvTo = null;
        target.mTvStationNum = null;
        target.mIvNoStationNum = null;
        target.mChkStore = null;
        target.mSdvBus = null;
    }
}
