/*
 * Binds LogoActivity's six views from the layout into its fields and attaches the two click
 * listeners that the screen's skip and ad buttons rely on. bind must run before any of these
 * fields is used, and unbind clears them again.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.LogoClickListener;
import unnamed.LogoOtherClickListener;

public class LogoActivity$$ViewBinder<T extends LogoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.copyright, "field 'copyright'");
        target.copyright = finder.castView(view, R.id.copyright, "field 'copyright'");
        view = finder.findRequiredView(source, R.id.rel_adv, "field 'relAdv'");
        target.relAdv = finder.castView(view, R.id.rel_adv, "field 'relAdv'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count' and method 'onClick_'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        // The tv_count and start_ad views also get click listeners, and each listener is given
        // this binder and the target activity.
        view.setOnClickListener(new LogoClickListener(this,target));
        view = finder.findRequiredView(source, R.id.start_ad, "field 'start_ad' and method 'onClick_'");
        target.start_ad = finder.castView(view, R.id.start_ad, "field 'start_ad'");
        view.setOnClickListener(new LogoOtherClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_logo_copy, "field 'tv_logo_copy'");
        target.tv_logo_copy = finder.castView(view, R.id.tv_logo_copy, "field 'tv_logo_copy'");
        view = finder.findRequiredView(source, R.id.layout_copyright, "field 'layout_copyright'");
        target.layout_copyright = finder.castView(view, R.id.layout_copyright, "field 'layout_copyright'");
    }

    @Override
    public void unbind(T target) {
        target.copyright = null;
        target.relAdv = null;
        target.tv_count = null;
        target.start_ad = null;
        target.tv_logo_copy = null;
        target.layout_copyright = null;
    }
}
