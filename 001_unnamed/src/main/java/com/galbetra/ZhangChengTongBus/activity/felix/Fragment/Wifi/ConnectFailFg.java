/*
 * Connection-failure screen whose layout comes from BindLayout. Both buttons route to onClick;
 * retry calls onRetry first, and then either button finishes the hosting activity.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_fg_connectfail)
public class ConnectFailFg extends BaseFg {
    @OnClick({R.id.btn_close, R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                onRetry();
                break;
        }
        // Reached for both buttons, so retry also closes the activity once onRetry returns.
        closeAty();
    }

    private void onRetry() {

    }
}
