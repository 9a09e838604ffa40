/*
 * Action1 callback for MainActivity that receives a Boolean result and, only when it is false,
 * shows a short toast asking the user to enable the permission in settings.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;

import rx.functions.Action1;

public class AuthTipAction implements Action1 {

    final MainActivity activity;

    public AuthTipAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object userAuth) {
        showAuthTip((Boolean) userAuth);
    }

    public void showAuthTip(Boolean isSuccess) {
        if (!isSuccess)
            Toast.makeText(activity, "您可能没有授权对应权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
    }
}
