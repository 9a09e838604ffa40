/*
 * Runs when the user confirms the login prompt shown by ShowAllMsgClickListener. It opens the
 * login screen for a result with request code 100 when the adapter's context is an Activity.
 * Cancelling does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

/**
 * Dialog登录弹窗回调
 *
 */
class ShowAllMsgLoginCallback implements DialogCommDoneCallback {

    /**
     * Gives access to the listener's adapter, whose context both the intent and the Activity check
     * use.
     */
    final ShowAllMsgClickListener parent;
    ShowAllMsgLoginCallback(ShowAllMsgClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        //跳转到登录界面去
        Intent intent = new Intent();
        intent.setClass(CircleAdapter.getContext(parent.adapter), LoginAty.class);
        //startActivity不能设置回返的code码
        if (CircleAdapter.getContext(parent.adapter) instanceof Activity)
        {
            Activity thisActivity = (Activity)CircleAdapter.getContext(parent.adapter);
            // Request code 100 is shared with the comment and like login callbacks, so the host
            // cannot tell from the code which prompt was confirmed.
            thisActivity.startActivityForResult(intent, 100);
        }

    }

    @Override
    public void dialogCommCancel() {
        return;
    }
}
