/*
 * QQ login callback that stores, reports and uploads the OAuth result through the UMQQSsoHandler
 * it was built with. On completion it closes the progress dialog and parses the response into a
 * Bundle. It then saves the Bundle to QQPreferences, sets openid and token from the raw JSON, and
 * notifies the auth listener before uploading the data. Errors and cancellations go only to the
 * listener.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.QQPreferences;
import com.umeng.socialize.handler.UMQQSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.SocializeUtils;

import org.json.JSONObject;

public class QqAuthCallback implements IUiListener {
    final UMQQSsoHandler handler;

    public QqAuthCallback(UMQQSsoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(Object response) {
        SocializeUtils.safeCloseDialog(this.handler.mProgressDialog);
        Bundle oauthBundle = this.handler.parseOauthData(response);
        // Preferences are created lazily and only when an activity exists. Without one the save is
        // skipped, but the rest of the flow still runs.
        if (this.handler.qqPreferences == null && this.handler.mActivity != null) {
            this.handler.qqPreferences = new QQPreferences(this.handler.mActivity, SHARE_MEDIA.QQ.toString());
        }
        if (this.handler.qqPreferences != null) {
            this.handler.qqPreferences.setAuthData(oauthBundle).commit();
        }
        this.handler.initOpenidAndToken((JSONObject) response);
        if (this.handler.mAuthListener != null) {
            this.handler.mAuthListener.onComplete(SHARE_MEDIA.QQ, 0, this.handler.bundleTomap(oauthBundle));
        }
        // The upload starts only after the auth listener has been told of completion.
        this.handler.uploadAuthData(oauthBundle);
        if (oauthBundle != null && Integer.valueOf(oauthBundle.getString("ret")).intValue() == 0) {
        }
    }

    @Override
    public void onError(UiError e) {
        if (e != null) {
            Log.d("UMQQSsoHandler", "授权失败! ==> errorCode = " + e.errorCode + ", errorMsg = " + e.errorMessage + ", detail = " + e.errorDetail);
        }
        this.handler.mAuthListener.onError(SHARE_MEDIA.QQ, 0, new Throwable("授权失败! ==> errorCode = " + e.errorCode + ", errorMsg = " + e.errorMessage + ", detail = " + e.errorDetail));
    }

    @Override
    public void onCancel() {
        if (this.handler.mAuthListener != null) {
            this.handler.mAuthListener.onCancel(SHARE_MEDIA.QQ, 0);
        }
    }
}
