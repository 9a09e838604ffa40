/*
 * Base fragment that inflates its layout from the BindLayout annotation on the class, binds views
 * with ButterKnife, then hands off to initData. onCreateView sets mContext to the hosting activity
 * first, so initData and everything it calls can use it. If no layout id is found, nothing is
 * inflated, bound or initialised, and null is returned. Bindings are released in onDestroy, and
 * the log helpers tag output with the runtime subclass name.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.trello.rxlifecycle.components.support.RxFragment;

public class OptimizeFg extends RxFragment implements IValueNames {
    public Context mContext;
    /**
     * Simple name of the runtime subclass, so each subclass gets its own value, e.g.
     * ConnectFailFg.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * -2 means the annotation has not been read yet; -1 means the class has no BindLayout.
     */
    private int cachedLayoutId = -2;
    String logTag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = getActivity();
        View contentView = null;
        int layoutId = getLayoutId();
        if (layoutId != -1) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView = inflater.inflate(layoutId, container, false);
        }
        if (contentView != null) {
            // Binding comes before initData so that @Bind fields are already set when subclasses
            // initialise.
            ButterKnife.bind(this, contentView);
            initData(contentView);
        }
        return contentView;
    }

    public int getLayoutId() {
        if (cachedLayoutId != -2) {
            return cachedLayoutId;
        }

        // The annotation is read once per instance and the result is cached. A class without it
        // caches -1.
        BindLayout desc = getClass().getAnnotation(BindLayout.class);
        if (desc != null) {
            cachedLayoutId = desc.value();
        } else {
            cachedLayoutId = -1;
        }
        return cachedLayoutId;
    }

    public void initData() {

    }

    public String getTitleStr() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Bridge from the view-taking hook to the no-argument one; an override must call super, or
     * initData() stops running.
     */
    protected void initData(View contentView) {
        initData();
    }

    public void logVerbose(String logText) {
        DebugUtil.logVerbose(logTag, logText);
    }

    public void logInfo(String logText) {
        DebugUtil.logInfo(logTag, logText);
    }

    public void logDebug(String logText) {
        DebugUtil.logDebug(logTag, logText);
    }

    public void logWarning(String logText) {
        DebugUtil.logWarning(logTag, logText);
    }

    public void logError(String logText) {
        DebugUtil.logError(logTag, logText);
    }

}
