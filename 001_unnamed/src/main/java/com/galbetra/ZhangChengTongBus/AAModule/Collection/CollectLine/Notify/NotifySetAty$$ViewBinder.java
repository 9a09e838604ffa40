/*
 * Generated ButterKnife binder for NotifySetAty: bind looks up each required view in source by its
 * id, casts it to the field's widget type and stores it on the activity, then attaches click
 * listeners to the notify label and the save button. unbind clears the stored view fields so the
 * activity stops holding them.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;
import com.galbetra.app.bus.R;

import unnamed.NotifySetAtyClickListener;
import unnamed.NotifySetAtySecondClickListener;

public class NotifySetAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field or method for that error message.
    view = (View) finder.findRequiredView(source, R.id.tp_timer, "field 'mTimePicker'");
    target.mTimePicker = (TimePicker) finder.castView(view, R.id.tp_timer, "field 'mTimePicker'");
    view = (View) finder.findRequiredView(source, R.id.switch_notify, "field 'mSwitchNotify'");
    target.mSwitchNotify = (Switch) finder.castView(view, R.id.switch_notify, "field 'mSwitchNotify'");
    view = (View) finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify' and method 'onClick'");
    target.mTvNotify = (TextView) finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
    // The notify label is both a field and a click target, so one lookup serves both.
    view.setOnClickListener(new NotifySetAtyClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_hour, "field 'mTvHour'");
    target.mTvHour = (TextView) finder.castView(view, R.id.tv_hour, "field 'mTvHour'");
    view = (View) finder.findRequiredView(source, R.id.tv_minute, "field 'mTvMinute'");
    target.mTvMinute = (TextView) finder.castView(view, R.id.tv_minute, "field 'mTvMinute'");
    view = (View) finder.findRequiredView(source, R.id.wv_hour, "field 'mWvHour'");
    target.mWvHour = (WheelView) finder.castView(view, R.id.wv_hour, "field 'mWvHour'");
    view = (View) finder.findRequiredView(source, R.id.wv_minute, "field 'mWvMinute'");
    target.mWvMinute = (WheelView) finder.castView(view, R.id.wv_minute, "field 'mWvMinute'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new NotifySetAtySecondClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Only the seven fields are cleared; the click listeners set in bind stay on their views.
    target.mTimePicker = null;
    target.mSwitchNotify = null;
    target.mTvNotify = null;
    target.mTvHour = null;
    target.mTvMinute = null;
    target.mWvHour = null;
    target.mWvMinute = null;
  }
}
