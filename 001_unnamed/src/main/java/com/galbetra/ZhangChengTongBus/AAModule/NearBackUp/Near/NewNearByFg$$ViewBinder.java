/*
 * Binds the fragment's views to its fields and wires its click handlers. `bind` looks up each view
 * by id in the source layout and casts it into the matching field of the target. It sets click
 * listeners on the "change to near" label and the map icon. `unbind` clears the view fields
 * afterwards.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.app.bus.R;

import unnamed.FgDebouncedClickListener;
import unnamed.FgDebouncedClickListenerAlt;

public class NewNearByFg$$ViewBinder<T extends NewNearByFg> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` fails the whole bind when the id is missing from the inflated layout,
        // so each of these ids must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.pelv_bus, "field 'mPelvBus'");
        target.mPelvBus = finder.castView(view, R.id.pelv_bus, "field 'mPelvBus'");
        // This view is both stored in a field and given a click listener, so its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.tv_change_to_near, "field 'mTvChangeToNear' and method 'onClick'");
        target.mTvChangeToNear = finder.castView(view, R.id.tv_change_to_near, "field 'mTvChangeToNear'");
        // The listener is built from this binder and the target fragment; the map icon below gets
        // a different listener class.
        view.setOnClickListener(new FgDebouncedClickListener(this, target));
        view = finder.findRequiredView(source, R.id.srl_bus, "field 'mSrlBus'");
        target.mSrlBus = finder.castView(view, R.id.srl_bus, "field 'mSrlBus'");
        view = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
        target.emptyView = view;
        // The map icon is only looked up to attach a listener and is never stored, which is why
        // `unbind` has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_nav_map, "method 'onClick'");
        view.setOnClickListener(new FgDebouncedClickListenerAlt(this, target));
    }

    @Override public void unbind(T target) {
        target.mEtSearch = null;
        target.mPelvBus = null;
        target.mTvChangeToNear = null;
        target.mSrlBus = null;
        target.emptyView = null;
    }
}
