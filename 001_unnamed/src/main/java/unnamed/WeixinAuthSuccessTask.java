/*
 * Runnable that reports WEIXIN completion with action code 2 and the map given at construction.
 * The handler field is not read here.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.Map;

public class WeixinAuthSuccessTask implements Runnable {
    final UMWXHandler handler;
    final UMAuthListener listener;
    final Map map;

    public WeixinAuthSuccessTask(UMWXHandler handler, UMAuthListener listener, Map map) {
        this.handler = handler;
        this.listener = listener;
        this.map = map;
    }

    @Override
    public void run() {
        listener.onComplete(SHARE_MEDIA.WEIXIN, 2, map);
    }
}
