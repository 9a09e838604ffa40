/*
 * Fills the seven @Bind view fields of a NotifySetAtyBack from its layout and clears them again.
 * bind looks up each id in source, casts the view to the field's widget type, and attaches click
 * listeners to the save and notify-type views. unbind sets every one of those fields back to null,
 * so the fields hold views only between the two calls.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;
import com.galbetra.app.bus.R;

import unnamed.NotifySetAtyBackClickListener;
import unnamed.NotifySetAtyBackSecondClickListener;

public class NotifySetAtyBack$$ViewBinder<T extends NotifySetAtyBack> implements ButterKnife.ViewBinder<T> {
    public NotifySetAtyBack$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // view is reused for the two clickable views, because each needs both the field assignment
        // and a listener on the same object.
        View view;
        // findRequiredView fails with this description when the id is absent from source, and
        // castView names the field when the widget type does not match.
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field \'mTvSave\' and method \'onClick\'");
        target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field \'mTvSave\'");
        // The listener gets both this binder and the target, so a click can reach the target.
        view.setOnClickListener(new NotifySetAtyBackClickListener(this, target));
        target.mSwitchNotify = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.switch_notify, "field \'mSwitchNotify\'"), R.id.switch_notify, "field \'mSwitchNotify\'");
        view = (View) finder.findRequiredView(source, R.id.tv_notify, "field \'mTvNotify\' and method \'onClick\'");
        target.mTvNotify = (TextView) finder.castView(view, R.id.tv_notify, "field \'mTvNotify\'");
        view.setOnClickListener(new NotifySetAtyBackSecondClickListener(this, target));
        target.mTvHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hour, "field \'mTvHour\'"), R.id.tv_hour, "field \'mTvHour\'");
        target.mTvMinute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_minute, "field \'mTvMinute\'"), R.id.tv_minute, "field \'mTvMinute\'");
        target.mWvHour = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wv_hour, "field \'mWvHour\'"), R.id.wv_hour, "field \'mWvHour\'");
        target.mWvMinute = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.wv_minute, "field \'mWvMinute\'"), R.id.wv_minute, "field \'mWvMinute\'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the target no longer holds references
        // to the views.
        target.mTvSave = null;
        target.mSwitchNotify = null;
        target.mTvNotify = null;
        target.mTvHour = null;
        target.mTvMinute = null;
        target.mWvHour = null;
        target.mWvMinute = null;
    }
}
