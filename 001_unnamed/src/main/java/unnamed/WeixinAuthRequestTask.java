/*
 * Runnable that calls WXAuthUtils.request from run with the built URL text and hands the outcome
 * to the listener on the main thread through QueuedWork.runInMain.
 */
package unnamed;

import android.os.Bundle;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.weixin.net.WXAuthUtils;

import java.util.Map;

public class WeixinAuthRequestTask implements Runnable {
    final UMWXHandler handler;
    final StringBuilder builder;
    final UMAuthListener listener;

    public WeixinAuthRequestTask(UMWXHandler handler, StringBuilder builder, UMAuthListener listener) {
        this.handler = handler;
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void run() {
        String content = WXAuthUtils.request(builder.toString());
        try {
            Map<String, String> map = SocializeUtils.jsonToMap(content);
            // When the response yields no entries, the map previously saved in weixinPreferences
            // is reported instead. The bundle below is still parsed from the new response and
            // saved.
            if (map == null || map.size() == 0) {
                map = handler.weixinPreferences.getmap();
            }
            Bundle bundle = handler.parseAuthData(content);
            handler.weixinPreferences.setBundle(bundle);
            QueuedWork.runInMain(new WeixinAuthCompleteTask(this, map));
        } catch (final Exception e) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.WEIXIN, UMAuthListener.ACTION_AUTHORIZE, e);
                }
            });
        }
    }
}
