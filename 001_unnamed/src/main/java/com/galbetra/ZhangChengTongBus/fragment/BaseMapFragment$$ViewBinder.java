/*
 * Binds BaseMapFragment's views to a layout: the mapView view goes into mMapView, and the
 * location, zoom-minus and zoom-plus buttons each call onClick_. findRequiredView throws if any of
 * these ids is missing from source. DebouncingOnClickListener drops further clicks that arrive
 * before it re-enables on the next main-thread pass.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.app.bus.R;

public class BaseMapFragment$$ViewBinder<T extends BaseMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zoom_minus, "method 'onClick_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zoom_plus, "method 'onClick_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_(p0);
      }
    });
  }

  /**
   * Clears only the map view reference; the button listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
