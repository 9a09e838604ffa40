/*
 * Binds NearByFragment's view fields and click handling to an inflated layout. bind looks up each
 * required view by resource id through the Finder and casts it to the field's widget type before
 * assigning it. For clickable ids it also attaches a listener object built from this binder and
 * the target fragment. Four ids (btn_retry, iv_uplide, tv_map_line_station, iv_map_notice) get
 * only a listener and no field. unbind nulls the same fields bind assigned, so bind must run
 * before the fragment reads them and unbind after it stops.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.galbetra.ZhangChengTongBus.widget.StickyLayout.StickyLayout;
import com.galbetra.app.bus.R;

import unnamed.NearByClickListener1;
import unnamed.NearByClickListener2;
import unnamed.NearByClickListener3;
import unnamed.NearByClickListener4;
import unnamed.NearByClickListener5;
import unnamed.NearByClickListener6;
import unnamed.NearByClickListener7;
import unnamed.NearByClickListener8;
import unnamed.NearByClickListener9;
import unnamed.NearByClickListener10;
import unnamed.NearByClickListener11;

public class NearByFragment$$ViewBinder<T extends NearByFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description naming the field, the onClick method, or both.
   * ButterKnife puts that text in the exception it throws when the id is absent from source, so
   * every id listed here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. castView checks it against the declared widget type
    // and reports a wrong type using the same description.
    View view;
    view = finder.findRequiredView(source, R.id.ll_search_station, "field 'll_search_station'");
    target.ll_search_station = (LinearLayout) finder.castView(view, R.id.ll_search_station, "field 'll_search_station'");
    // ll_search is both stored in a field and made clickable, so its description names the field
    // and the method. Its listener is created from this binder and the target fragment.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'll_search'");
    ((View) view).setOnClickListener(new NearByClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
    view = finder.findRequiredView(source, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
    target.tv_selected_station_name = (TextView) finder.castView(view, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
    // The id and the field are spelled differently here. The description quotes the field name, so
    // keep it in step with the field if either is renamed.
    view = finder.findRequiredView(source, R.id.tv_selected_station_distance, "field 'tv_seledted_station_distance'");
    target.tv_seledted_station_distance = (TextView) finder.castView(view, R.id.tv_selected_station_distance, "field 'tv_seledted_station_distance'");
    view = finder.findRequiredView(source, R.id.progressbar_loading, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressbar_loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.bt_pull_down, "field 'bt_pull_down' and method 'onClick'");
    target.bt_pull_down = (ImageView) finder.castView(view, R.id.bt_pull_down, "field 'bt_pull_down'");
    ((View) view).setOnClickListener(new NearByClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.layout_nearby_head, "field 'layout_nearby_head'");
    target.layout_nearby_head = (LinearLayout) finder.castView(view, R.id.layout_nearby_head, "field 'layout_nearby_head'");
    view = finder.findRequiredView(source, R.id.rl_listHead, "field 'rl_listHead' and method 'onClick'");
    target.rl_listHead = (LinearLayout) finder.castView(view, R.id.rl_listHead, "field 'rl_listHead'");
    ((View) view).setOnClickListener(new NearByClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.ly_pull_down, "field 'ly_pull_down' and method 'onClick'");
    target.ly_pull_down = (LinearLayout) finder.castView(view, R.id.ly_pull_down, "field 'ly_pull_down'");
    ((View) view).setOnClickListener(new NearByClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.iv_pull_down_buttom_line, "field 'iv_pull_down_buttom_line'");
    target.iv_pull_down_buttom_line = (ImageView) finder.castView(view, R.id.iv_pull_down_buttom_line, "field 'iv_pull_down_buttom_line'");
    view = finder.findRequiredView(source, R.id.iv_red_message, "field 'iv_red_message'");
    target.iv_red_message = (ImageView) finder.castView(view, R.id.iv_red_message, "field 'iv_red_message'");
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'onClick'");
    target.btn_location = (ImageView) finder.castView(view, R.id.btn_location, "field 'btn_location'");
    ((View) view).setOnClickListener(new NearByClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'stickyLayout'");
    target.stickyLayout = (StickyLayout) finder.castView(view, R.id.sticky_layout, "field 'stickyLayout'");
    // The mapview id fills bmapView. NearByFragment.initMap reads this field to obtain its map, so
    // the field must be bound before that call.
    view = finder.findRequiredView(source, R.id.mapview, "field 'bmapView'");
    target.bmapView = (MapView) finder.castView(view, R.id.mapview, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.edt_input_main, "field 'edt_input_main' and method 'onClick'");
    target.edt_input_main = (EditText) finder.castView(view, R.id.edt_input_main, "field 'edt_input_main'");
    ((View) view).setOnClickListener(new NearByClickListener8(this, target));
    view = finder.findRequiredView(source, R.id.btn_station_search, "field 'btn_station_search' and method 'onClick'");
    target.btn_station_search = (ImageView) finder.castView(view, R.id.btn_station_search, "field 'btn_station_search'");
    ((View) view).setOnClickListener(new NearByClickListener9(this, target));
    view = finder.findRequiredView(source, R.id.ly_listview, "field 'ly_listview'");
    target.ly_listview = (LinearLayout) finder.castView(view, R.id.ly_listview, "field 'ly_listview'");
    // The error id is stored as layout_error. NearByFragment toggles it against layout_hava_data
    // when a nearby search returns nothing.
    view = finder.findRequiredView(source, R.id.error, "field 'layout_error'");
    target.layout_error = (FrameLayout) finder.castView(view, R.id.error, "field 'layout_error'");
    view = finder.findRequiredView(source, R.id.layout_hava_data, "field 'layout_hava_data'");
    target.layout_hava_data = (LinearLayout) finder.castView(view, R.id.layout_hava_data, "field 'layout_hava_data'");
    // From here on the ids only get a click listener. No field is stored, so the descriptions name
    // just the method and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    ((View) view).setOnClickListener(new NearByClickListener10(this, target));
    view = finder.findRequiredView(source, R.id.iv_uplide, "method 'onClick'");
    ((View) view).setOnClickListener(new NearByClickListener11(this, target));
    view = finder.findRequiredView(source, R.id.tv_map_line_station, "method 'onClick'");
    ((View) view).setOnClickListener(new NearByClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.iv_map_notice, "method 'onClick'");
    ((View) view).setOnClickListener(new NearByClickListener3(this, target));
  }

  /**
   * Clears every field bind assigned, in the same order. Listeners already set on the views stay
   * attached. lv_nearby is not touched because bind never sets it; the fragment finds that view
   * itself.
   */
  @Override public void unbind(T target) {
    target.ll_search_station = null;
    target.ll_search = null;
    target.iv_search = null;
    target.tv_selected_station_name = null;
    target.tv_seledted_station_distance = null;
    target.progressBar = null;
    target.bt_pull_down = null;
    target.layout_nearby_head = null;
    target.rl_listHead = null;
    target.ly_pull_down = null;
    target.iv_pull_down_buttom_line = null;
    target.iv_red_message = null;
    target.btn_location = null;
    target.stickyLayout = null;
    target.bmapView = null;
    target.edt_input_main = null;
    target.btn_station_search = null;
    target.ly_listview = null;
    target.layout_error = null;
    target.layout_hava_data = null;
  }
}
