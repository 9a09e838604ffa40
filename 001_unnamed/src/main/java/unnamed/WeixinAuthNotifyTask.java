/*
 * Runnable that reports WEIXIN completion to the listener with action code 2 and a null data map.
 * The stored handler is never read.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

public class WeixinAuthNotifyTask implements Runnable {
    final UMWXHandler handler;
    final UMAuthListener listener;

    public WeixinAuthNotifyTask(UMWXHandler handler, UMAuthListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onComplete(SHARE_MEDIA.WEIXIN, 2, null);
    }
}
