/*
 * Dialog callback used by CurrentItemClickListener's login prompt. Confirming opens LoginAty for a
 * result with request code 4, and cancelling does nothing.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

class CurrentItemLoginCallback implements DialogCommDoneCallback {
    final CurrentItemClickListener owner;

    CurrentItemLoginCallback(CurrentItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        Intent i = new Intent();
        i.setClass(owner.activity, LoginAty.class);
        // The login result returns to CurrentInfoActivity's onActivityResult with request code 4.
        // PhotoUploadClickListener uses the same code for PhotoUploadActivity.
        owner.activity.startActivityForResult(i, 4);
    }

    @Override
    public void dialogCommCancel() {
    }
}
