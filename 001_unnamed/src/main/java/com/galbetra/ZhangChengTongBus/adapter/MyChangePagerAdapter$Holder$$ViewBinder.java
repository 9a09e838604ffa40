/*
 * Binds the views of one transfer-plan page into the fields of MyChangePagerAdapter.Holder and
 * releases them again. bind finds each required view by resource id in source and casts it to the
 * field's declared type. A layout that lacks one of these ids, or holds a different widget type
 * under it, fails during binding. unbind nulls the same fields so the holder stops referencing the
 * views.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.MySwipeLayout;
import com.galbetra.app.bus.R;

public class MyChangePagerAdapter$Holder$$ViewBinder<T extends MyChangePagerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view under one id and then casts it. The quoted string names the
   * field in the error raised when the id is absent from source. Every lookup is independent, so
   * their order has no effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
    target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
    // The id R.id.line fills scrollView, while R.id.changeline below fills the field named line.
    // Ids and field names do not match one to one, so a layout change must follow the ids shown
    // here.
    view = finder.findRequiredView(source, R.id.line, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.line, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.changeline, "field 'line'");
    target.line = finder.castView(view, R.id.changeline, "field 'line'");
    view = finder.findRequiredView(source, R.id.jietu_click, "field 'jietu_click'");
    target.jietu_click = finder.castView(view, R.id.jietu_click, "field 'jietu_click'");
    view = finder.findRequiredView(source, R.id.tv_change_to_nav, "field 'tv_change_to_nav'");
    target.tv_change_to_nav = finder.castView(view, R.id.tv_change_to_nav, "field 'tv_change_to_nav'");
    view = finder.findRequiredView(source, R.id.tv_change_station, "field 'tv_change_station'");
    target.tv_change_station = finder.castView(view, R.id.tv_change_station, "field 'tv_change_station'");
    view = finder.findRequiredView(source, R.id.iv_change_arrow, "field 'iv_change_arrow'");
    target.iv_change_arrow = finder.castView(view, R.id.iv_change_arrow, "field 'iv_change_arrow'");
    view = finder.findRequiredView(source, R.id.tv_change_walk, "field 'tv_change_walk'");
    target.tv_change_walk = finder.castView(view, R.id.tv_change_walk, "field 'tv_change_walk'");
    // tv_no takes its view from R.id.tv_change_no, and tv_change_from_ from R.id.tv_change_from.
    // Again the id decides, not the field name.
    view = finder.findRequiredView(source, R.id.tv_change_no, "field 'tv_no'");
    target.tv_no = finder.castView(view, R.id.tv_change_no, "field 'tv_no'");
    view = finder.findRequiredView(source, R.id.tv_change_from, "field 'tv_change_from_'");
    target.tv_change_from_ = finder.castView(view, R.id.tv_change_from, "field 'tv_change_from_'");
    view = finder.findRequiredView(source, R.id.tv_change_to, "field 'tv_change_to'");
    target.tv_change_to = finder.castView(view, R.id.tv_change_to, "field 'tv_change_to'");
    // Both solution ListViews come from ids named iv_change_solution_1 and iv_change_solution_2.
    // sw is the MySwipeLayout under R.id.swipe.
    view = finder.findRequiredView(source, R.id.iv_change_solution_1, "field 'lv_solution1'");
    target.lv_solution1 = finder.castView(view, R.id.iv_change_solution_1, "field 'lv_solution1'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'sw'");
    target.sw = finder.castView(view, R.id.swipe, "field 'sw'");
    view = finder.findRequiredView(source, R.id.iv_change_solution_2, "field 'lv_solution2'");
    target.lv_solution2 = finder.castView(view, R.id.iv_change_solution_2, "field 'lv_solution2'");
    view = finder.findRequiredView(source, R.id.layout_walkPlan_from_walk, "field 'layout_walkPlan_from_walk'");
    target.layout_walkPlan_from_walk = finder.castView(view, R.id.layout_walkPlan_from_walk, "field 'layout_walkPlan_from_walk'");
    view = finder.findRequiredView(source, R.id.layout_walkPlan_from_up, "field 'layout_walkPlan_from_up'");
    target.layout_walkPlan_from_up = finder.castView(view, R.id.layout_walkPlan_from_up, "field 'layout_walkPlan_from_up'");
    view = finder.findRequiredView(source, R.id.layout_walkPlan_down, "field 'layout_walkPlan_down'");
    target.layout_walkPlan_down = finder.castView(view, R.id.layout_walkPlan_down, "field 'layout_walkPlan_down'");
    view = finder.findRequiredView(source, R.id.layout_walkPlan_down_walk, "field 'layout_walkPlan_down_walk'");
    target.layout_walkPlan_down_walk = finder.castView(view, R.id.layout_walkPlan_down_walk, "field 'layout_walkPlan_down_walk'");
    view = finder.findRequiredView(source, R.id.layout_walkPlan_change, "field 'layout_walkPlan_change'");
    target.layout_walkPlan_change = finder.castView(view, R.id.layout_walkPlan_change, "field 'layout_walkPlan_change'");
    // nofifyHeadLayout is bound to R.id.nofifyHead; the adapter later keeps this layout per page
    // in mapView.
    view = finder.findRequiredView(source, R.id.nofifyHead, "field 'nofifyHeadLayout'");
    target.nofifyHeadLayout = finder.castView(view, R.id.nofifyHead, "field 'nofifyHeadLayout'");
  }

  /**
   * Clears every field set in bind, in the same order, so a field added to bind also needs a line
   * here.
   */
  @Override public void unbind(T target) {
    target.tv_change = null;
    target.scrollView = null;
    target.line = null;
    target.jietu_click = null;
    target.tv_change_to_nav = null;
    target.tv_change_station = null;
    target.iv_change_arrow = null;
    target.tv_change_walk = null;
    target.tv_no = null;
    target.tv_change_from_ = null;
    target.tv_change_to = null;
    target.lv_solution1 = null;
    target.sw = null;
    target.lv_solution2 = null;
    target.layout_walkPlan_from_walk = null;
    target.layout_walkPlan_from_up = null;
    target.layout_walkPlan_down = null;
    target.layout_walkPlan_down_walk = null;
    target.layout_walkPlan_change = null;
    target.nofifyHeadLayout = null;
  }
}
