/*
 * Binds the four text fields of a MyChangePagerOnMapAdapter.Holder to views in the inflated page,
 * looking each one up by resource id and casting it to the field's type, and clears the same four
 * fields again on unbind.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class MyChangePagerOnMapAdapter$Holder$$ViewBinder<T extends MyChangePagerOnMapAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup is a required one, and the description string names the holder field, so any
	 * error about a missing or mistyped view reports that field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
		target.tv_change = finder.castView(view, R.id.tv_change, "field 'tv_change'");
		view = finder.findRequiredView(source, R.id.tv_change_station, "field 'tv_change_station'");
		target.tv_change_station = finder.castView(view, R.id.tv_change_station, "field 'tv_change_station'");
		view = finder.findRequiredView(source, R.id.tv_change_walk, "field 'tv_change_walk'");
		target.tv_change_walk = finder.castView(view, R.id.tv_change_walk, "field 'tv_change_walk'");
		// The field tv_no is filled from the view with id tv_change_no, which is why the
		// description says tv_no while the id says tv_change_no.
		view = finder.findRequiredView(source, R.id.tv_change_no, "field 'tv_no'");
		target.tv_no = finder.castView(view, R.id.tv_change_no, "field 'tv_no'");
	}

	/**
	 * Setting the four fields to null drops the holder's references to the views of the page it
	 * was bound to.
	 */
	@Override public void unbind(T target) {
		target.tv_change = null;
		target.tv_change_station = null;
		target.tv_change_walk = null;
		target.tv_no = null;
	}
}
