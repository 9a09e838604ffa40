/*
 * Main-thread step of WeixinUserInfoTask that turns the user-info JSON into a listener call for
 * WEIXIN with action code 2.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class WeixinUserInfoCompleteTask implements Runnable {
    final WeixinUserInfoTask task;
    final JSONObject response;

    WeixinUserInfoCompleteTask(WeixinUserInfoTask task, JSONObject response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        Map<String, String> data = new HashMap<>();
        // A missing errcode defaults to 0 and is treated as success.
        if (response.optInt("errcode", 0) == 0) {
            // On success the whole JSON text goes under "result". On failure the same text becomes
            // the Throwable message.
            data.put("result", response.toString());
            task.listener.onComplete(SHARE_MEDIA.WEIXIN, 2, data);
        } else {
            task.listener.onError(SHARE_MEDIA.WEIXIN, 2, new Throwable(response.toString()));
        }
    }
}
