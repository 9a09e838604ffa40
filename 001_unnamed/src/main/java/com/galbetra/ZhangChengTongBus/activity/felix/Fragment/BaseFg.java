/*
 * Adds a launch mode and a per-class first-run flag to OptimizeFg. OptimizeFg.onCreateView
 * inflates and binds the view and calls initData, which here loads the flag from shared
 * preferences under TAG, with true as the default. Only after that, and only in Auto mode,
 * firstInitData clears the flag and stores false. The mode has to be set before the view is
 * created to take effect.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.androidapi.util.SharedPreUtil;

public class BaseFg extends OptimizeFg {

    private boolean needsLoad = true;
    private LaunchMode launchMode = LaunchMode.Auto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (launchMode == LaunchMode.Auto) {
            firstInitData(contentView);
        }
        return contentView;
    }

    public void setManual() {
        launchMode = LaunchMode.Manual;
    }

    public void setLaunchMode(LaunchMode launchMode) {
        this.launchMode = launchMode;
    }

    @Override
    protected void initData(View contentView) {
        super.initData(contentView);
        this.needsLoad = SharedPreUtil.getBooleanValue(mContext, TAG, true);
    }

    /**
     * Runs even when the superclass returned a null view, since only the mode is checked, so
     * contentView may be null here.
     */
    protected void firstInitData(View contentView) {
        this.needsLoad = false;
        SharedPreUtil.putBooleanValue(mContext, TAG, false);
    }

    public void closeAty() {
        getActivity().finish();
    }

    enum LaunchMode {
        Manual, Auto
    }
}
