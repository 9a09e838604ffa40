/*
 * Attaches a NearAdp.ChildViewHolder to its line row. bind finds each required view in source by
 * id and casts it into the matching holder field, and unbind clears all eight fields. Field names
 * do not always follow their ids: mNearbyItemTvTime is filled from tv_to, mNearbyItemTvNum from
 * tv_lastest, and mNearbyItemIvColl from chk_collected. Renaming an id therefore means updating
 * both this binder and the @Bind annotation in the holder.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.R;

public class NearAdp$ChildViewHolder$$ViewBinder<T extends NearAdp.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line_name, "field 'mNearbyItemTvTitle'");
    target.mNearbyItemTvTitle = finder.castView(view, R.id.tv_line_name, "field 'mNearbyItemTvTitle'");
    view = finder.findRequiredView(source, R.id.nearby_item_tv_to, "field 'mNearbyItemTvTo'");
    target.mNearbyItemTvTo = finder.castView(view, R.id.nearby_item_tv_to, "field 'mNearbyItemTvTo'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mNearbyItemTvTime'");
    target.mNearbyItemTvTime = finder.castView(view, R.id.tv_to, "field 'mNearbyItemTvTime'");
    view = finder.findRequiredView(source, R.id.tv_lastest, "field 'mNearbyItemTvNum'");
    target.mNearbyItemTvNum = finder.castView(view, R.id.tv_lastest, "field 'mNearbyItemTvNum'");
    view = finder.findRequiredView(source, R.id.nearby_item_iv_no, "field 'mNearbyItemIvNo'");
    target.mNearbyItemIvNo = finder.castView(view, R.id.nearby_item_iv_no, "field 'mNearbyItemIvNo'");
    view = finder.findRequiredView(source, R.id.chk_collected, "field 'mNearbyItemIvColl'");
    target.mNearbyItemIvColl = finder.castView(view, R.id.chk_collected, "field 'mNearbyItemIvColl'");
    // The slide view is cast to SlideDelView, the type the holder declares, so bindLine can set
    // its slide listener.
    view = finder.findRequiredView(source, R.id.sdv_bus, "field 'mSdvBus'");
    target.mSdvBus = finder.castView(view, R.id.sdv_bus, "field 'mSdvBus'");
    // mLlBus is stored uncast as a plain View.
    view = finder.findRequiredView(source, R.id.ll_bus, "field 'mLlBus'");
    target.mLlBus = view;
  }

  @Override
  public void unbind(T target) {
    target.mNearbyItemTvTitle = null;
    target.mNearbyItemTvTo = null;
    target.mNearbyItemTvTime = null;
    target.mNearbyItemTvNum = null;
    target.mNearbyItemIvNo = null;
    target.mNearbyItemIvColl = null;
    target.mSdvBus = null;
    target.mLlBus = null;
  }
}
