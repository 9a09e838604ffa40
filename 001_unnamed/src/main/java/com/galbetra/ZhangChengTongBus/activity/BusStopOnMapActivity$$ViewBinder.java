/*
 * Connects the views of the bus stop map screen to its activity. bind looks up each required view
 * by id in source, casts it into the matching activity field, and attaches a click listener built
 * from this binder and the activity to five of those views. unbind clears the same seven fields
 * again. The activity's code can use those fields only after bind has run.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ArrowClickListener;
import unnamed.PopMenuClickListener;
import unnamed.TitleClickListener;
import unnamed.TitleLeftClickListener;
import unnamed.ToClickListener;

public class BusStopOnMapActivity$$ViewBinder<T extends BusStopOnMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the description string
        // names the field and the click method in that failure message.
        view = finder.findRequiredView(source, R.id.title_left, "field 'title_left' and method 'onClick_'");
        target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
        view.setOnClickListener(new TitleLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'iv_title_arrow' and method 'onClick_'");
        target.iv_title_arrow = finder.castView(view, R.id.iv_arrow, "field 'iv_title_arrow'");
        view.setOnClickListener(new ArrowClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick_'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view.setOnClickListener(new TitleClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_pop_menu, "field 'btn_pop_menu' and method 'onClick_'");
        target.btn_pop_menu = finder.castView(view, R.id.btn_pop_menu, "field 'btn_pop_menu'");
        view.setOnClickListener(new PopMenuClickListener(this, target));
        // tv_arrow and the bottom layout are only assigned to fields; neither gets a click
        // listener.
        view = finder.findRequiredView(source, R.id.tv_arrow, "field 'tv_arrow'");
        target.tv_arrow = finder.castView(view, R.id.tv_arrow, "field 'tv_arrow'");
        view = finder.findRequiredView(source, R.id.tv_to, "field 'tv_to' and method 'onClick_'");
        target.tv_to = finder.castView(view, R.id.tv_to, "field 'tv_to'");
        view.setOnClickListener(new ToClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_station_on_map_bottom, "field 'layout_station_on_map_bottom'");
        target.layout_station_on_map_bottom = finder.castView(view, R.id.layout_station_on_map_bottom, "field 'layout_station_on_map_bottom'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to the views of the inflated
        // layout once it is unbound.
        target.title_left = null;
        target.iv_title_arrow = null;
        target.tv_title = null;
        target.btn_pop_menu = null;
        target.tv_arrow = null;
        target.tv_to = null;
        target.layout_station_on_map_bottom = null;
    }
}
