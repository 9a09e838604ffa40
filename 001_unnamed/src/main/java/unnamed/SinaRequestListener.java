/*
 * Adapter from a Weibo request callback to UMAuthListener for SINA with action code 2. A
 * successful response string is put unparsed under "result" in a new map. A WeiboException becomes
 * the cause of a new Throwable passed to onError.
 */
package unnamed;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public final class SinaRequestListener implements RequestListener {
    final UMAuthListener listener;

    public SinaRequestListener(UMAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(String response) {
        Map<String, String> data = new HashMap<>();
        data.put("result", response);
        listener.onComplete(SHARE_MEDIA.SINA, 2, data);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        listener.onError(SHARE_MEDIA.SINA, 2, new Throwable(e));
    }
}
