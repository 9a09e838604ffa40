package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

/**
 * Copies the screen's title, refresh layout, list and tip views into the activity; all are
 * required.
 */
public class MoreStationAty$$ViewBinder<T extends MoreStationAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, android.R.id.title, "field \'mTitle\'");
        target.mTitle = (TextView) finder.castView(view, android.R.id.title, "field \'mTitle\'");
        view = (View) finder.findRequiredView(source, R.id.srl_bus, "field \'mSrlBus\'");
        target.mSrlBus = (SwipeRefreshLayout) finder.castView(view, R.id.srl_bus, "field \'mSrlBus\'");
        view = (View) finder.findRequiredView(source, R.id.lv_line, "field \'mLvLine\'");
        target.mLvLine = (ListView) finder.castView(view, R.id.lv_line, "field \'mLvLine\'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field \'mTvTip\'");
        target.mTvTip = (TextView) finder.castView(view, R.id.tv_tip, "field \'mTvTip\'");
    }
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mSrlBus = null;
        target.mLvLine = null;
        target.mTvTip = null;
    }
}
