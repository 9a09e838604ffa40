/*
 * Guide screen that only inflates its layout in onCreate, after the base class has run its own
 * setup.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.os.Bundle;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.app.bus.R;

public class FreeWifiGuideAty extends BaseAty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_wifi_guide);
    }
}
