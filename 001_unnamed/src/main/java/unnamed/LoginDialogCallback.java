/*
 * Dialog callback for PhotoUploadAction's login prompt. Confirming starts LoginAty for a result
 * with request code 100 on the circle activity, and cancelling does nothing.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

class LoginDialogCallback implements DialogCommDoneCallback {
    final PhotoUploadAction owner;

    LoginDialogCallback(PhotoUploadAction owner) {
        this.owner = owner;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        Intent i = new Intent();
        i.setClass(owner.activity, LoginAty.class);
        // The login result comes back to CircleMainActivity's onActivityResult under code 100.
        owner.activity.startActivityForResult(i, 100);
    }

    @Override
    public void dialogCommCancel() {

    }
}
