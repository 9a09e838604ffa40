/*
 * Connection-success screen laid out through BindLayout. Both buttons go through onClick: OK calls
 * onOk first, then either button finishes the hosting activity.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_fg_connectsuccess)
public class ConnectSuccessFg extends BaseFg {
    @OnClick({R.id.btn_noneed, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                onOk();
                break;
        }
        // Runs for both buttons, so OK closes the activity after onOk.
        closeAty();
    }

    private void onOk() {

    }
}
