/*
 * ButterKnife view binder for CollectAty. bind looks up four views in the source by resource id
 * and casts each one to the type of its target field: the two RadioButtons, the RadioGroup and the
 * ViewPager. unbind clears the same four fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class CollectAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectAty>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not in the source, and the quoted field name goes
        // into that error message, so a layout without any of these ids stops binding at that
        // view.
        view = finder.findRequiredView(source, R.id.rbtn_line_collect, "field 'mRbtnLineCollect'");
        target.mRbtnLineCollect = finder.castView(view, R.id.rbtn_line_collect, "field 'mRbtnLineCollect'");
        view = finder.findRequiredView(source, R.id.rbtn_change_collect, "field 'mRbtnChangeCollect'");
        target.mRbtnChangeCollect = finder.castView(view, R.id.rbtn_change_collect, "field 'mRbtnChangeCollect'");
        view = finder.findRequiredView(source, R.id.rg_collect, "field 'mRgCollect'");
        target.mRgCollect = finder.castView(view, R.id.rg_collect, "field 'mRgCollect'");
        view = finder.findRequiredView(source, R.id.vp_collect, "field 'mVpCollect'");
        target.mVpCollect = finder.castView(view, R.id.vp_collect, "field 'mVpCollect'");
    }

    /**
     * Nulling the fields drops the target's references to the views.
     */
    @Override
    public void unbind(T target) {
        target.mRbtnLineCollect = null;
        target.mRbtnChangeCollect = null;
        target.mRgCollect = null;
        target.mVpCollect = null;
    }
}
