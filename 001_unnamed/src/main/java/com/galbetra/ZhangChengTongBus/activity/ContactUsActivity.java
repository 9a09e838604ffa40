/*
 * Shows a static contact screen: onCreate inflates activity_contact_us before the base onCreate
 * and sets a light status bar, initView sets the tell_us title, and initData does nothing.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;

import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

/**
 * 我要告诉你们
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact_us);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
    }
    @Override
    protected void initView() {
        setTitleText(R.string.tell_us);
    }
    @Override
    protected void initData() {
    }

}
