/*
 * Fills and clears the six view fields of ChangeSolutionAdapter.Item for ButterKnife. bind finds
 * each view by id in the source and casts it to the field's type, and unbind resets every field to
 * null.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class ChangeSolutionAdapter$Item$$ViewBinder<T extends ChangeSolutionAdapter.Item> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Field names differ from the ids: tv_lname binds to tv_changelist_dir, and tv_rec binds to
    // tv_recommend, which is an ImageView despite its prefix.
    target.tv_lname = finder.castView((View) finder.findRequiredView(source, R.id.tv_changelist_dir, "field 'tv_lname'"), R.id.tv_changelist_dir, "field 'tv_lname'");
    target.tv_lname_to = finder.castView((View) finder.findRequiredView(source, R.id.tv_changelist_dir_to, "field 'tv_lname_to'"), R.id.tv_changelist_dir_to, "field 'tv_lname_to'");
    target.tv_rec = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_rec'"), R.id.tv_recommend, "field 'tv_rec'");
    target.tv_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_walk_ = finder.castView((View) finder.findRequiredView(source, R.id.tv_walk_, "field 'tv_walk_'"), R.id.tv_walk_, "field 'tv_walk_'");
    // All six ids are required; if any one is missing, binding stops with the quoted field name in
    // the error.
    target.iv_change_list_arrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_change_list_arrow, "field 'iv_change_list_arrow'"), R.id.iv_change_list_arrow, "field 'iv_change_list_arrow'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row's views from the holder.
    target.tv_lname = null;
    target.tv_lname_to = null;
    target.tv_rec = null;
    target.tv_num = null;
    target.tv_walk_ = null;
    target.iv_change_list_arrow = null;
  }
}
