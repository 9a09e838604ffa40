/*
 * Connects a NewNearByJjFragment to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching fragment field. It then attaches click listeners to
 * the back and locate views, and each listener carries both this binder and the target. unbind
 * later clears the same seven fields so the fragment no longer holds the views.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.galbetra.app.bus.R;

import unnamed.LocationButtonClickListener;
import unnamed.TitleLeftClickListener2;

public class NewNearByJjFragment$$ViewBinder<T extends NewNearByJjFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description when the id is missing from the layout, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.center_icon, "field 'center_icon'");
    target.center_icon = finder.castView(view, R.id.center_icon, "field 'center_icon'");
    view = finder.findRequiredView(source, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
    target.tv_selected_station_name = finder.castView(view, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
    view = finder.findRequiredView(source, R.id.progressbar_loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressbar_loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.mapview, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.zoomin, "field 'zoomin'");
    target.zoomin = finder.castView(view, R.id.zoomin, "field 'zoomin'");
    view = finder.findRequiredView(source, R.id.zoomout, "field 'zoomout'");
    target.zoomout = finder.castView(view, R.id.zoomout, "field 'zoomout'");
    // These two views get no field. The described member is onClick, and each listener is built
    // from this binder and the target.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new TitleLeftClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    view.setOnClickListener(new LocationButtonClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay set on the views.
    target.center_icon = null;
    target.tv_selected_station_name = null;
    target.progressBar = null;
    target.bmapView = null;
    target.tv_title = null;
    target.zoomin = null;
    target.zoomout = null;
  }
}
