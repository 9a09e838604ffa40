/*
 * Connects AboutUsActivity's fields to the views in its layout and detaches them again. bind looks
 * up seven required views by id, casts each to its field's type and stores it on the target.
 * ButterKnife's findRequiredView fails when an id is missing, so the layout must contain all
 * seven. The four row layouts also get a click listener built from this binder and the target,
 * matching the ids listed on the activity's onClick. unbind clears the same seven fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.AboutUsClickListener;
import unnamed.AboutUsSecondClickListener;
import unnamed.AboutUsThirdClickListener;
import unnamed.AboutUsFourthClickListener;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Reused for each clickable view because it must hold the found view until
		// setOnClickListener is called on it; the three display-only fields are looked up inline
		// instead.
		View view;
		view = finder.findRequiredView(source, R.id.ly_version_update, "field 'ly_version_update' and method 'onClick'");
		target.ly_version_update = finder.castView(view, R.id.ly_version_update, "field 'ly_version_update'");
		view.setOnClickListener(new AboutUsClickListener(this, target));
		target.tv_newest_version = finder.castView(finder.findRequiredView(source, R.id.tv_newest_version, "field 'tv_newest_version'"), R.id.tv_newest_version, "field 'tv_newest_version'");
		target.iv_red_icon = finder.castView(finder.findRequiredView(source, R.id.iv_red_icon, "field 'iv_red_icon'"), R.id.iv_red_icon, "field 'iv_red_icon'");
		view = finder.findRequiredView(source, R.id.ly_contact_us, "field 'ly_contact_us' and method 'onClick'");
		target.ly_contact_us = finder.castView(view, R.id.ly_contact_us, "field 'ly_contact_us'");
		view.setOnClickListener(new AboutUsSecondClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ly_tell_frends, "field 'ly_tell_frends' and method 'onClick'");
		target.ly_tell_frends = finder.castView(view, R.id.ly_tell_frends, "field 'ly_tell_frends'");
		view.setOnClickListener(new AboutUsThirdClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ly_rule, "field 'ly_rule' and method 'onClick'");
		target.ly_rule = finder.castView(view, R.id.ly_rule, "field 'ly_rule'");
		view.setOnClickListener(new AboutUsFourthClickListener(this, target));
		target.tv_version_num = finder.castView(finder.findRequiredView(source, R.id.tv_version_num, "field 'tv_version_num'"), R.id.tv_version_num, "field 'tv_version_num'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every bound field stops the activity from holding views after unbind; code that
		// touches them afterwards sees null.
		target.ly_version_update = null;
		target.tv_newest_version = null;
		target.iv_red_icon = null;
		target.ly_contact_us = null;
		target.ly_tell_frends = null;
		target.ly_rule = null;
		target.tv_version_num = null;
	}
}
