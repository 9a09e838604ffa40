/*
 * ButterKnife ViewBinder for NewLineAdapter.ViewHolder, reached through ButterKnife.bind in that
 * holder's constructor. It looks up seven views by id, casts each to its field's type and stores
 * it, and unbind clears them.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class NewLineAdapter$ViewHolder$$ViewBinder<T extends NewLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails if the id is absent from the inflated row, and the quoted text names
    // the field. castView converts the result to the field's type.
    target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.ivArrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    target.tvTo = finder.castView((View) finder.findRequiredView(source, R.id.tv_to, "field 'tvTo'"), R.id.tv_to, "field 'tvTo'");
    target.tvDistance = finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
    target.llDistance = finder.castView((View) finder.findRequiredView(source, R.id.ll_distance, "field 'llDistance'"), R.id.ll_distance, "field 'llDistance'");
    target.tvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'"), R.id.tv_des, "field 'tvDes'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the holder's references to the row views.
    target.ivIcon = null;
    target.tvName = null;
    target.ivArrow = null;
    target.tvTo = null;
    target.tvDistance = null;
    target.llDistance = null;
    target.tvDes = null;
  }
}
