/*
 * ButterKnife ViewBinder for NearAdp.NearVH. bind finds the seven row views in the source by id,
 * casts each to its field's type and assigns it to the holder. unbind nulls the same fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class NearAdp$NearVH$$ViewBinder<T extends NearAdp.NearVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView fail, and the quoted text names the field in that
    // failure. castView converts the found View to the field's declared type.
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'"), R.id.iv_arrow, "field 'mIvArrow'");
    target.mTvTo = finder.castView((View) finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'"), R.id.tv_to, "field 'mTvTo'");
    target.mTvDistance = finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'"), R.id.tv_distance, "field 'mTvDistance'");
    target.mLlDistance = finder.castView((View) finder.findRequiredView(source, R.id.ll_distance, "field 'mLlDistance'"), R.id.ll_distance, "field 'mLlDistance'");
    target.mTvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'"), R.id.tv_des, "field 'mTvDes'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views after unbinding.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mIvArrow = null;
    target.mTvTo = null;
    target.mTvDistance = null;
    target.mLlDistance = null;
    target.mTvDes = null;
  }
}
