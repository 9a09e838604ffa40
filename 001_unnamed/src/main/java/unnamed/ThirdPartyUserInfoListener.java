/*
 * Receives the third-party profile map after authorization and starts the app's social login with
 * it. The platform stored at construction, not the one passed to onComplete, picks the platform
 * name sent on, and the profile image URL, openid and gender are read from the map by key. Errors
 * and cancellation do nothing.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

class ThirdPartyUserInfoListener implements UMAuthListener {

    final ThirdPartyAuthListener outerListener;
    final SHARE_MEDIA platform;

    ThirdPartyUserInfoListener(final ThirdPartyAuthListener authListener, final SHARE_MEDIA p) {
        outerListener = authListener;
        platform = p;
    }

    //在这里进行第三方账号登陆的请求
    @Override
    public void onComplete(SHARE_MEDIA plat, int action, Map<String, String> data) {
        Set<String> k = data.keySet();
        String splat = "";
        // WEIXIN, QQ and SINA map to fixed names; any other platform is logged with a warning and
        // sent with an empty name.
        switch (platform) {
            case WEIXIN:
                splat = "Wechat";
                break;
            case QQ:
                splat = "QQ";
                break;
            case SINA:
                splat = "MicroBlog";
                break;
            default:
                Log.w(LoginAty.getTag(outerListener.loginAty),
                        "onComplete: platform" + platform.name());
                break;
        }
        outerListener.loginAty.presenter.socialLogin(
                LoginAty.getAppContext(outerListener.loginAty),
                data.get("profile_image_url"),
                data.get("openid"),
                splat,
                 "",
                data.get("gender"),
                "");
        // Every key and value of the profile map is logged after the login request has been
        // issued.
        for (String key : k) {
            com.umeng.socialize.utils.Log.i("msg", "============================Map=========================");
            com.umeng.socialize.utils.Log.i("msg", key + "::::" + data.get(key));
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }


}
