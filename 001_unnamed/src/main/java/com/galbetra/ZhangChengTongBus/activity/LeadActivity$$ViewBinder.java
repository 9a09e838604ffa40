/*
 * Binds LeadActivity's view fields by id from a ButterKnife source and wires the enter button's
 * click handler. bind looks up each required view, casts it to the field's type and assigns it.
 * For btn_enter it also attaches a click listener built from this binder and the target. unbind
 * clears the same seven fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.LeadClickListener;

public class LeadActivity$$ViewBinder<T extends LeadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent, and the quoted field and method names become
   * part of that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_lead, "field 'vp_lead'");
    target.vp_lead = finder.castView(view, R.id.vp_lead, "field 'vp_lead'");
    view = finder.findRequiredView(source, R.id.rg_lead_tab, "field 'rg_lead_tab'");
    target.rg_lead_tab = finder.castView(view, R.id.rg_lead_tab, "field 'rg_lead_tab'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btn_enter' and method 'onClick_'");
    target.btn_enter = finder.castView(view, R.id.btn_enter, "field 'btn_enter'");
    // The listener is attached to the same view just cast into btn_enter, so the button's click is
    // routed through it.
    view.setOnClickListener(new LeadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_indictor, "field 'mIvIndictor'");
    target.mIvIndictor = finder.castView(view, R.id.iv_indictor, "field 'mIvIndictor'");
    // These three are plain View fields, so they are assigned directly with no cast.
    target.mViewFirst = finder.findRequiredView(source, R.id.view_first, "field 'mViewFirst'");
    target.mViewSecond = finder.findRequiredView(source, R.id.view_second, "field 'mViewSecond'");
    target.mViewThird = finder.findRequiredView(source, R.id.view_third, "field 'mViewThird'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; accessing them after this
   * throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.vp_lead = null;
    target.rg_lead_tab = null;
    target.btn_enter = null;
    target.mIvIndictor = null;
    target.mViewFirst = null;
    target.mViewSecond = null;
    target.mViewThird = null;
  }
}
