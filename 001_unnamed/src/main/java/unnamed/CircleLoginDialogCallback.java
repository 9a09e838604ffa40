/*
 * Login-prompt callback used by CircleItemClickListener. On confirm it starts the login screen
 * from that listener's activity for a result with request code 100; cancelling does nothing and
 * leaves the user on the list.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

class CircleLoginDialogCallback implements DialogCommDoneCallback {
    final CircleItemClickListener listener;
    CircleLoginDialogCallback(CircleItemClickListener listener) { this.listener = listener; }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogTypeEnum) {
        Intent intent = new Intent();
        intent.setClass(listener.activity, LoginAty.class);
        listener.activity.startActivityForResult(intent, 100);
    }

    @Override
    public void dialogCommCancel() {
    }
}
