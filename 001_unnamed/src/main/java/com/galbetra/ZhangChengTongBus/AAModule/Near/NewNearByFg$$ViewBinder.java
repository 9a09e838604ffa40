/*
 * Connects the fragment's layout to its fields: bind looks up each view by resource id, casts it
 * into the matching field of the fragment, and attaches the click listeners, and unbind later
 * clears those fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.MyPinnedHeaderExpandableListView;
import com.galbetra.app.bus.R;

import unnamed.NewNearByFgBindClickListener;
import unnamed.NewNearByFgDebounceClickListener;

public class NewNearByFg$$ViewBinder<T extends NewNearByFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the description
        // string only names the field in that error.
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.pelv_bus, "field 'mPelvBus'");
        target.mPelvBus = finder.castView(view, R.id.pelv_bus, "field 'mPelvBus'");
        view = finder.findRequiredView(source, R.id.tv_change_to_near, "field 'mTvChangeToNear' and method 'onClick'");
        target.mTvChangeToNear = finder.castView(view, R.id.tv_change_to_near, "field 'mTvChangeToNear'");
        // One listener serves both the field-bound change-to-near text view and, through the
        // target it is given, the fragment's onClick.
        view.setOnClickListener(new NewNearByFgBindClickListener(this,target));
        target.emptyView = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
        // The map icon has no field, so the returned view is used only to attach its listener.
        view = finder.findRequiredView(source, R.id.iv_nav_map, "method 'onClick'");
        view.setOnClickListener(new NewNearByFgDebounceClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared, and the listeners stay on their views.
        target.mEtSearch = null;
        target.mPelvBus = null;
        target.mTvChangeToNear = null;
        target.emptyView = null;
    }
}
