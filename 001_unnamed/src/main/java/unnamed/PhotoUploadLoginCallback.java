/*
 * Runs when the user confirms the login prompt shown by HeaderSendClickListener. It opens the
 * login screen for a result with request code 4 when the adapter's context is an Activity.
 * Cancelling does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

/**
 * Dialog登录弹窗回调
 *
 */
class PhotoUploadLoginCallback implements DialogCommDoneCallback {

    /**
     * Gives access to the header listener's CurrentAdapter, whose context both the intent and the
     * Activity check use.
     */
    final HeaderSendClickListener parent;

    PhotoUploadLoginCallback(HeaderSendClickListener headerSendClickListener) {
        this.parent = headerSendClickListener;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        //跳转到登录界面去
        Intent intent = new Intent();
        intent.setClass(CurrentAdapter.getAdapterContext(parent.adapter), LoginAty.class);
        //startActivity不能设置回返的code码
        if (CurrentAdapter.getAdapterContext(parent.adapter) instanceof Activity)
        {
            Activity thisActivity = (Activity)CurrentAdapter.getAdapterContext(parent.adapter);
            // Request code 4 is the one HeaderSendClickListener uses for the photo upload screen,
            // so the login and upload results reach the host under one code.
            thisActivity.startActivityForResult(intent, 4);
        }

    }

    @Override
    public void dialogCommCancel() {
        return;
    }
}
