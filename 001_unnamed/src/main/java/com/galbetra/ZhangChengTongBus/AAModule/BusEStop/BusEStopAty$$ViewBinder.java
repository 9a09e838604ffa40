/*
 * Connects the activity's widget fields to the views in its layout and sends clicks on six of
 * those views to the activity's single onClick method. bind finds each view by id, throws with the
 * quoted description if it is absent, and casts it to the field's declared type. unbind clears the
 * same fields afterwards, so the activity stops holding the views. A field stays null until bind
 * has run for that activity.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BusEStop;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.app.bus.R;

/**
 * Implements ButterKnife's ViewBinder for BusEStopAty and its subclasses, since T is bounded by
 * BusEStopAty.
 */
public class BusEStopAty$$ViewBinder<T extends BusEStopAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until its field
        // or listener is set.
        View view;
        view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
        target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
        view = finder.findRequiredView(source, R.id.tv_first_time, "field 'mTvFirstTime'");
        target.mTvFirstTime = finder.castView(view, R.id.tv_first_time, "field 'mTvFirstTime'");
        view = finder.findRequiredView(source, R.id.tv_last_time, "field 'mTvLastTime'");
        target.mTvLastTime = finder.castView(view, R.id.tv_last_time, "field 'mTvLastTime'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext'");
        target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
        // The description names both the field and the click method, so a missing view reports
        // both bindings that failed.
        view = finder.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
        target.mIvChange = finder.castView(view, R.id.iv_change, "field 'mIvChange'");
        // The debouncing listener drops a rapid repeat click before it reaches onClick; onClick
        // then tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_bus_estop, "field 'mLvBusEstop'");
        target.mLvBusEstop = finder.castView(view, R.id.lv_bus_estop, "field 'mLvBusEstop'");
        // This id comes from the platform's android.R rather than the app's R, so the layout must
        // use that system id for the title view.
        view = finder.findRequiredView(source, android.R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, android.R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.chk_store, "field 'mChkStore' and method 'onClick'");
        target.mChkStore = finder.castView(view, R.id.chk_store, "field 'mChkStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify' and method 'onClick'");
        target.mTvNotify = finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onClick'");
        target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No cast is needed because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.ll_notify, "field 'mLlNotify'");
        target.mLlNotify = view;
        view = finder.findRequiredView(source, R.id.wv, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv, "field 'webView'");
        view = finder.findRequiredView(source, R.id.ll_next_bus, "field 'mLlNextBus'");
        target.mLlNextBus = view;
        view = finder.findRequiredView(source, R.id.tv_maps, "field 'mTvMap' and method 'onClick'");
        target.mTvMap = finder.castView(view, R.id.tv_maps, "field 'mTvMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_debus_station, "field 'mTvDebusStation'");
        target.mTvDebusStation = finder.castView(view, R.id.tv_debus_station, "field 'mTvDebusStation'");
        view = finder.findRequiredView(source, R.id.rel_adv, "field 'relAdv'");
        target.relAdv = finder.castView(view, R.id.rel_adv, "field 'relAdv'");
        // tv_cancel gets only a click listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay attached to the views.
        target.mTvTo = null;
        target.mTvFirstTime = null;
        target.mTvLastTime = null;
        target.mTvNext = null;
        target.mIvChange = null;
        target.mLvBusEstop = null;
        target.mTitle = null;
        target.mChkStore = null;
        target.mTvNotify = null;
        target.mTvError = null;
        target.mLlNotify = null;
        target.webView = null;
        target.mLlNextBus = null;
        target.mTvMap = null;
        target.mTvDebusStation = null;
        target.relAdv = null;
    }
}
