/*
 * ButterKnife ViewBinder for PoiAdp.PoiVH. bind finds the icon, name and description views by id,
 * casts them and stores them on the holder, failing if an id is missing. unbind nulls all three
 * fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class PoiAdp$PoiVH$$ViewBinder<T extends PoiAdp.PoiVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDes = null;
  }
}
