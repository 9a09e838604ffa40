/*
 * Runnable that uploads a QQ token set to the backend through RestAPI.uploadPlatformToken and logs
 * the response.
 */
package unnamed;

import android.os.Bundle;

import com.umeng.socialize.handler.UMQQSsoHandler;
import com.umeng.socialize.net.PlatformTokenUploadReq;
import com.umeng.socialize.net.RestAPI;
import com.umeng.socialize.utils.Log;

public class QqTokenUploadTask implements Runnable {
    final UMQQSsoHandler handler;
    final Bundle bundle;

    public QqTokenUploadTask(UMQQSsoHandler handler, Bundle bundle) {
        this.handler = handler;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // Context, bundle and config must all be non-null; otherwise the task does nothing and
        // reports no error.
        if (handler.getContext() != null && bundle != null && handler.config != null) {
            PlatformTokenUploadReq token_upload_req = new PlatformTokenUploadReq(handler.getContext());
            token_upload_req.addStringParams("to", "qq");
            // The bundle's "uid" is sent as "usid". Bundle keys that are missing are read as null.
            token_upload_req.addStringParams("usid", bundle.getString("uid"));
            token_upload_req.addStringParams("access_token", bundle.getString("access_token"));
            token_upload_req.addStringParams("refresh_token", bundle.getString("refresh_token"));
            token_upload_req.addStringParams("expires_in", bundle.getString("expires_in"));
            token_upload_req.addStringParams("app_id", handler.config.appId);
            // config.appKey is sent under the parameter name app_secret.
            token_upload_req.addStringParams("app_secret", handler.config.appKey);
            Log.e("upload token resp = " + RestAPI.uploadPlatformToken(token_upload_req));
        }
    }
}
