/*
 * Listens to a third-party authorization through the UMeng share API. On success it requests the
 * user's profile for the same platform, with a ThirdPartyUserInfoListener that carries that
 * platform, and shows a success toast; error and cancel only show a toast.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdPartyAuthListener implements UMAuthListener {

    final LoginAty loginAty;

    public ThirdPartyAuthListener(final LoginAty a) {
        loginAty = a;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The profile request starts before the toast, and its result arrives later through the
        // nested listener.
        LoginAty.getShareApi(loginAty).getPlatformInfo(loginAty, platform, new ThirdPartyUserInfoListener(this, platform));
        Toast.makeText(loginAty.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(loginAty.getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(loginAty.getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
    }

}
