/*
 * Generated ButterKnife binder for the nearby list's child row: each of the seven fields of
 * NearAdp.ChildViewHolder is found by id as a required view and cast to its declared type,
 * including the SlideDelView and the divider TextView. Several of those fields are
 * package-private, so this binder has to stay in the holder's package.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.R;

public class NearAdp$ChildViewHolder$$ViewBinder<T extends NearAdp.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line_name, "field 'mTvLineName'");
    target.mTvLineName = finder.castView(view, R.id.tv_line_name, "field 'mTvLineName'");
    view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
    target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
    // The field mNearbyItemTvNum is bound to the tv_lastest id; the names differ, so renaming
    // either side means editing this line.
    view = finder.findRequiredView(source, R.id.tv_lastest, "field 'mNearbyItemTvNum'");
    target.mNearbyItemTvNum = finder.castView(view, R.id.tv_lastest, "field 'mNearbyItemTvNum'");
    view = finder.findRequiredView(source, R.id.nearby_item_iv_no, "field 'mNearbyItemIvNo'");
    target.mNearbyItemIvNo = finder.castView(view, R.id.nearby_item_iv_no, "field 'mNearbyItemIvNo'");
    view = finder.findRequiredView(source, R.id.chk_collected, "field 'mChkCollected'");
    target.mChkCollected = finder.castView(view, R.id.chk_collected, "field 'mChkCollected'");
    view = finder.findRequiredView(source, R.id.sdv_bus, "field 'mSdvBus'");
    target.mSdvBus = finder.castView(view, R.id.sdv_bus, "field 'mSdvBus'");
    view = finder.findRequiredView(source, R.id.near_divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.near_divider, "field 'divider'");
  }

  /**
   * Clears all seven references so a released holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvLineName = null;
    target.mTvTo = null;
    target.mNearbyItemTvNum = null;
    target.mNearbyItemIvNo = null;
    target.mChkCollected = null;
    target.mSdvBus = null;
    target.divider = null;
  }
}
