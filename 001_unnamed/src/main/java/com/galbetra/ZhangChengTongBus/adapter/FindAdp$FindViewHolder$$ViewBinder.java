/*
 * Binds FindAdp.FindViewHolder's iv_icon and tv_name fields through ButterKnife. bind looks up
 * each required view by id under source, casts it and assigns it to target, failing with a message
 * naming the field if a view is absent. unbind clears both references.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class FindAdp$FindViewHolder$$ViewBinder<T extends FindAdp.FindViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_name = null;
  }
}
