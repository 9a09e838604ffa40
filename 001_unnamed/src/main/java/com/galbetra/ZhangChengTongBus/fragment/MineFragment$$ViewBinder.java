/*
 * Wires the views of MineFragment's layout into a MineFragment instance and releases them again.
 * bind finds each required view by id in the given source. Where a field exists, it casts the view
 * and stores it on the target, and it attaches click listeners built from this binder and the
 * target. unbind clears the same eleven fields. bind must run after the layout is inflated and
 * before those fields are read; after unbind every bound field is null until bind runs again.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.MineFragmentClickListener1;
import unnamed.MineFragmentClickListener2;
import unnamed.MineFragmentClickListener3;
import unnamed.MineFragmentClickListener4;
import unnamed.MineFragmentClickListener5;
import unnamed.MineFragmentClickListener6;
import unnamed.MineFragmentClickListener7;
import unnamed.MineFragmentClickListener8;
import unnamed.MineFragmentClickListener9;
import unnamed.MineFragmentClickListener10;
import unnamed.MineFragmentClickListener11;
import unnamed.MineFragmentClickListener12;

/**
 * Typed on T extends MineFragment so one binder serves MineFragment and any subclass while still
 * writing the fields MineFragment declares.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id stops binding with an error built from
     * the quoted description, which names the field or method that needed the view. Twelve views
     * get a click listener and eleven get a field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found View to the field's declared type; the same view then
        // receives its click listener.
        view = finder.findRequiredView(source, R.id.tv_mine_message_box, "field 'tv_mine_message_box' and method 'onClick'");
        target.tv_mine_message_box = finder.castView(view, R.id.tv_mine_message_box, "field 'tv_mine_message_box'");
        view.setOnClickListener(new MineFragmentClickListener1(this, target));
        view = finder.findRequiredView(source, R.id.tv_mine_suggestion, "field 'tv_mine_suggestion' and method 'onClick'");
        target.tv_mine_suggestion = finder.castView(view, R.id.tv_mine_suggestion, "field 'tv_mine_suggestion'");
        view.setOnClickListener(new MineFragmentClickListener5(this, target));
        view = finder.findRequiredView(source, R.id.tv_mine_about_us, "field 'tv_mine_about_us' and method 'onClick'");
        target.tv_mine_about_us = finder.castView(view, R.id.tv_mine_about_us, "field 'tv_mine_about_us'");
        view.setOnClickListener(new MineFragmentClickListener6(this, target));
        // The three badge images are bound as fields only, with no listener; MineFragment shows or
        // hides them from its update callbacks and badge tasks.
        view = finder.findRequiredView(source, R.id.iv_red_update, "field 'iv_red_update'");
        target.iv_red_update = finder.castView(view, R.id.iv_red_update, "field 'iv_red_update'");
        view = finder.findRequiredView(source, R.id.iv_red_sugesstion, "field 'iv_red_sugesstion'");
        target.iv_red_sugesstion = finder.castView(view, R.id.iv_red_sugesstion, "field 'iv_red_sugesstion'");
        view = finder.findRequiredView(source, R.id.iv_red_message, "field 'iv_red_message'");
        target.iv_red_message = finder.castView(view, R.id.iv_red_message, "field 'iv_red_message'");
        view = finder.findRequiredView(source, R.id.ly_system_set, "field 'ly_system_set' and method 'onClick'");
        target.ly_system_set = finder.castView(view, R.id.ly_system_set, "field 'ly_system_set'");
        view.setOnClickListener(new MineFragmentClickListener7(this, target));
        view = finder.findRequiredView(source, R.id.tv_select_city_name, "field 'tv_select_city_name'");
        target.tv_select_city_name = finder.castView(view, R.id.tv_select_city_name, "field 'tv_select_city_name'");
        view = finder.findRequiredView(source, R.id.iv_login_in, "field 'mIvLoginIn' and method 'onClick'");
        target.mIvLoginIn = finder.castView(view, R.id.iv_login_in, "field 'mIvLoginIn'");
        view.setOnClickListener(new MineFragmentClickListener8(this, target));
        view = finder.findRequiredView(source, R.id.tv_login_in, "field 'mTvLoginIn' and method 'onClick'");
        target.mTvLoginIn = finder.castView(view, R.id.tv_login_in, "field 'mTvLoginIn'");
        view.setOnClickListener(new MineFragmentClickListener9(this, target));
        view = finder.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onClick'");
        target.mTvCircle = finder.castView(view, R.id.tv_circle, "field 'mTvCircle'");
        view.setOnClickListener(new MineFragmentClickListener10(this, target));
        // From here on the views are needed only for their clicks, so nothing is stored on the
        // target and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_select_city, "method 'onClick'");
        view.setOnClickListener(new MineFragmentClickListener11(this, target));
        view = finder.findRequiredView(source, R.id.tv_free_wifi, "method 'onClick'");
        view.setOnClickListener(new MineFragmentClickListener12(this, target));
        view = finder.findRequiredView(source, R.id.tv_mine_offline_map, "method 'onClick'");
        view.setOnClickListener(new MineFragmentClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.layout_person_center, "method 'onClick'");
        view.setOnClickListener(new MineFragmentClickListener3(this, target));
        // The favourites entry is described with method 'onClick_', the separate handler in
        // MineFragment, rather than the shared onClick.
        view = finder.findRequiredView(source, R.id.tv_mine_my_favourite, "method 'onClick_'");
        view.setOnClickListener(new MineFragmentClickListener4(this, target));
    }

    /**
     * Sets each field that bind assigned back to null; the click listeners on the views are not
     * touched here.
     */
    @Override public void unbind(T target) {
        target.tv_mine_message_box = null;
        target.tv_mine_suggestion = null;
        target.tv_mine_about_us = null;
        target.iv_red_update = null;
        target.iv_red_sugesstion = null;
        target.iv_red_message = null;
        target.ly_system_set = null;
        target.tv_select_city_name = null;
        target.mIvLoginIn = null;
        target.mTvLoginIn = null;
        target.mTvCircle = null;
    }
}
