/*
 * Binds AdActivity's WebView field to the wb_ad view on bind, failing if the layout lacks that id,
 * and clears the field again on unbind.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.wb_ad = finder.castView(finder.findRequiredView(source, R.id.wb_ad, "field 'wb_ad'"), R.id.wb_ad, "field 'wb_ad'");
	}

	@Override
	public void unbind(T target) {
		target.wb_ad = null;
	}
}
