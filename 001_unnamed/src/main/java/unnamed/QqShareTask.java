/*
 * Runnable that calls Tencent shareToQQ with the handler's activity, parameters and share
 * listener, reading them when it runs rather than at construction.
 */
package unnamed;

import com.umeng.socialize.handler.UMQQSsoHandler;

public class QqShareTask implements Runnable {
    final UMQQSsoHandler handler;

    public QqShareTask(UMQQSsoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.mTencent.shareToQQ(this.handler.mActivity, this.handler.mParams, this.handler.mShareListener);
    }
}
