/*
 * Dialog callback tied directly to the main circle activity. Confirming opens the login screen for
 * a result with request code 100, and cancelling does nothing.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

public class CircleLoginCallback implements DialogCommDoneCallback {
    final CircleMainActivity activity;
    public CircleLoginCallback(CircleMainActivity circlemmain) { this.activity = circlemmain; }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogTypeEnum) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginAty.class);
        // CircleItemClickListener uses the same request code 100 to open a post, so results from
        // both screens arrive under one code.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void dialogCommCancel() {}
}
