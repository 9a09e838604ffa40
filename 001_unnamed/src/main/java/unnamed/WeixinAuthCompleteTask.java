/*
 * Main-thread step of WeixinAuthRequestTask that uploads the auth map through the handler and then
 * reports it to the listener as WEIXIN with action code 0.
 */
package unnamed;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WeixinAuthCompleteTask implements Runnable {
    final WeixinAuthRequestTask task;
    final Map map;

    WeixinAuthCompleteTask(WeixinAuthRequestTask task, Map map) {
        this.task = task;
        this.map = map;
    }

    @Override
    public void run() {
        task.handler.uploadAuthData(map);
        task.listener.onComplete(SHARE_MEDIA.WEIXIN, 0, map);
    }
}
