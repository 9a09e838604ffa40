// Stand-in for the Umeng social SDK's UMShareAPI (not served on Maven): a sign-in service that completes, later on the
// main thread, with the identity of the settings (signin.* in standin.properties), or fails when signin.fail=true.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        DeviceConfig.context = context.getApplicationContext();
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, 2, listener);
    }

    /**
     * Here it ignores its arguments, unlike the Umeng SDK, where an activity's result must be
     * passed in for a platform sign-in to reach its listener; in this stub, answer posts the reply
     * on its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    private static void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        StandIn.post(() -> {
            if (StandIn.is("signin.fail")) {
                listener.onError(platform, action, new IllegalStateException("sign-in failed (stand-in)"));
                return;
            }
            Map<String, String> m = new HashMap<>();
            m.put("uid", StandIn.get("signin.uid"));
            m.put("openid", StandIn.get("signin.uid"));
            m.put("screen_name", StandIn.get("signin.name"));
            m.put("gender", StandIn.get("signin.gender"));
            m.put("profile_image_url", StandIn.get("signin.avatar"));
            listener.onComplete(platform, action, m);
        });
    }
}
