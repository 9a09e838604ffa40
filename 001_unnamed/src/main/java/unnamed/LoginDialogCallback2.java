/*
 * Handles the buttons of the login prompt that CommentLoginClickListener shows. Confirm starts
 * LoginAty for a result, and cancel does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

class LoginDialogCallback2 implements DialogCommDoneCallback {
    final CommentLoginClickListener owner;

    LoginDialogCallback2(CommentLoginClickListener aCommentLoginClickListener) {
        owner = aCommentLoginClickListener;
    }

    /**
     * The login screen is started from the adapter's context, which is reached through the owning
     * listener.
     */
    public void dialogCommConfirm(DialogTypeEnum aDialogTypeEnum) {
        Intent intent = new Intent();
        intent.setClass(CircleAdapter.getContext(owner.adapter), LoginAty.class);
        // startActivityForResult exists only on Activity, so when the context is some other kind
        // of Context nothing starts. Request code 100 is the code the activity receives in
        // onActivityResult.
        if (CircleAdapter.getContext(owner.adapter) instanceof Activity) {
            ((Activity) CircleAdapter.getContext(owner.adapter)).startActivityForResult(intent, 100);
        }
    }

    /**
     * Cancelling only dismisses the prompt, with no further action.
     */
    public void dialogCommCancel() {}
}
