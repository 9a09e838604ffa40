/*
 * Binds the transfer-search screen's views into BusChangeSolutionsActivity fields and attaches
 * click listeners for start, end, clear-history and swap. Each view is looked up in bind, cast
 * when a typed field receives it, and released again in unbind.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.SolutionsClickListener;
import unnamed.SolutionsClickListener2;
import unnamed.SolutionsClickListener3;
import unnamed.SolutionsClickListener4;

/**
 * The generic bound T lets the same binder fill any subclass of BusChangeSolutionsActivity; its
 * fields are package-visible, so the binder can set them directly.
 */
public class BusChangeSolutionsActivity$$ViewBinder<T extends BusChangeSolutionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is missing from the layout, so every view
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = (LinearLayout) finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.clear_layout, "field 'clear_layout'");
    target.clear_layout = (LinearLayout) finder.castView(view, R.id.clear_layout, "field 'clear_layout'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = view;
    view = finder.findRequiredView(source, R.id.lv_change_list, "field 'lv_changeSolution'");
    target.lv_changeSolution = (ListView) finder.castView(view, R.id.lv_change_list, "field 'lv_changeSolution'");
    // The same view gets a field and a listener, so each listener class is constructed with both
    // this binder and the target activity.
    view = finder.findRequiredView(source, R.id.bus_edt_change_from, "field 'tv_change_from' and method 'onClick'");
    target.tv_change_from = (TextView) finder.castView(view, R.id.bus_edt_change_from, "field 'tv_change_from'");
    view.setOnClickListener(
      new SolutionsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.bus_edt_change_to, "field 'tv_change_to' and method 'onClick'");
    target.tv_change_to = (TextView) finder.castView(view, R.id.bus_edt_change_to, "field 'tv_change_to'");
    view.setOnClickListener(
      new SolutionsClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_history_clear, "field 'iv_history_clear' and method 'onClick'");
    target.iv_history_clear = (ImageView) finder.castView(view, R.id.iv_history_clear, "field 'iv_history_clear'");
    view.setOnClickListener(
      new SolutionsClickListener3(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv_title1, "field 'tv'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = (ImageView) finder.castView(view, R.id.divider, "field 'divider'");
    // The swap button is never stored in a field; it only gets a listener, which is why unbind
    // does not clear it.
    view = finder.findRequiredView(source, R.id.bus_iv_change, "method 'onClick'");
    view.setOnClickListener(
      new SolutionsClickListener4(this, target)
    );
  }

  /**
   * Only the fields are nulled. The listeners stay attached to their views until those views are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.background = null;
    target.clear_layout = null;
    target.view_empty = null;
    target.lv_changeSolution = null;
    target.tv_change_from = null;
    target.tv_change_to = null;
    target.iv_history_clear = null;
    target.tv = null;
    target.divider = null;
  }
}
