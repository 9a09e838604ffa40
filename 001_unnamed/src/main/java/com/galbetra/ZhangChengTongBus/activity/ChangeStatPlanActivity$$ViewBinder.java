/*
 * Binds the widgets of the transfer-plan screen to the fields of a ChangeStatPlanActivity, and
 * later clears them. bind looks up each id with findRequiredView, casts it to the field's type
 * with castView and stores it on the target. The origin and destination text views also get click
 * listeners, each built from this binder and the target. unbind sets the same eighteen fields back
 * to null, so bind must run first and unbind is the matching teardown.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ChangeStatPlanClickListener;
import unnamed.ChangeStatPlanFromClickListener;

public class ChangeStatPlanActivity$$ViewBinder<T extends ChangeStatPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view, failing with the quoted description if the layout lacks
    // the id, and then casts it to the declared field type; a view of a different type fails at
    // the cast step.
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.title_button_right, "field 'titleButtonRight'");
    target.titleButtonRight = finder.castView(view, R.id.title_button_right, "field 'titleButtonRight'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_comment, "field 'titleComment'");
    target.titleComment = finder.castView(view, R.id.title_comment, "field 'titleComment'");
    view = finder.findRequiredView(source, R.id.bus_iv_from, "field 'busIvFrom'");
    target.busIvFrom = finder.castView(view, R.id.bus_iv_from, "field 'busIvFrom'");
    view = finder.findRequiredView(source, R.id.bus_iv_to, "field 'busIvTo'");
    target.busIvTo = finder.castView(view, R.id.bus_iv_to, "field 'busIvTo'");
    view = finder.findRequiredView(source, R.id.layout_bus_change, "field 'layoutBusChange'");
    target.layoutBusChange = finder.castView(view, R.id.layout_bus_change, "field 'layoutBusChange'");
    // The description names both the field and onClick because this view also carries the click
    // handler; the view is stored first and then given a listener that holds this binder and the
    // target.
    view = finder.findRequiredView(source, R.id.bus_edt_change_from, "field 'busEdtChangeFrom' and method 'onClick'");
    target.busEdtChangeFrom = finder.castView(view, R.id.bus_edt_change_from, "field 'busEdtChangeFrom'");
    view.setOnClickListener(new ChangeStatPlanFromClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bus_ib_change_from_choice, "field 'busIbChangeFromChoice'");
    target.busIbChangeFromChoice = finder.castView(view, R.id.bus_ib_change_from_choice, "field 'busIbChangeFromChoice'");
    view = finder.findRequiredView(source, R.id.layout_from, "field 'layoutFrom'");
    target.layoutFrom = finder.castView(view, R.id.layout_from, "field 'layoutFrom'");
    view = finder.findRequiredView(source, R.id.bus_edt_change_to, "field 'busEdtChangeTo' and method 'onClick'");
    target.busEdtChangeTo = finder.castView(view, R.id.bus_edt_change_to, "field 'busEdtChangeTo'");
    // The destination field is wired the same way as the origin, but with its own listener class.
    view.setOnClickListener(new ChangeStatPlanClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bus_ib_change_to_choice, "field 'busIbChangeToChoice'");
    target.busIbChangeToChoice = finder.castView(view, R.id.bus_ib_change_to_choice, "field 'busIbChangeToChoice'");
    view = finder.findRequiredView(source, R.id.layout_to, "field 'layoutTo'");
    target.layoutTo = finder.castView(view, R.id.layout_to, "field 'layoutTo'");
    view = finder.findRequiredView(source, R.id.bus_iv_change, "field 'busIvChange'");
    target.busIvChange = finder.castView(view, R.id.bus_iv_change, "field 'busIvChange'");
    view = finder.findRequiredView(source, R.id.lv_change_list, "field 'lvChangeList'");
    target.lvChangeList = finder.castView(view, R.id.lv_change_list, "field 'lvChangeList'");
  }

  /**
   * Clears exactly the fields set in bind. The click listeners stay attached to the views, because
   * only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.pbLoading = null;
    target.tvClose = null;
    target.titleRight = null;
    target.titleButtonRight = null;
    target.titleLeft = null;
    target.tvTitle = null;
    target.titleComment = null;
    target.busIvFrom = null;
    target.busIvTo = null;
    target.layoutBusChange = null;
    target.busEdtChangeFrom = null;
    target.busIbChangeFromChoice = null;
    target.layoutFrom = null;
    target.busEdtChangeTo = null;
    target.busIbChangeToChoice = null;
    target.layoutTo = null;
    target.busIvChange = null;
    target.lvChangeList = null;
  }
}
