/*
 * Runnable that fetches WeChat user info from the given URL, parses it as JSON and posts the
 * outcome to the main thread. A parsed object goes to WeixinUserInfoCompleteTask, which decides
 * success from errcode. Malformed text instead leads to onError with ACTION_GET_PROFILE.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.weixin.net.WXAuthUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeixinUserInfoTask implements Runnable {
    final String url;
    final UMAuthListener listener;

    public WeixinUserInfoTask(String url, UMAuthListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        String content = WXAuthUtils.request(url);
        try {
            JSONObject data = new JSONObject(content);
            // new JSONObject never returns null; on a parse error the listener's onError is called.
            if (data != null) {
                QueuedWork.runInMain(new WeixinUserInfoCompleteTask(this, data));
            }
        } catch (final JSONException e) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.WEIXIN, UMAuthListener.ACTION_GET_PROFILE, e);
                }
            });
        }
    }
}
