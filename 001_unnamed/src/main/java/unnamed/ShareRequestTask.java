/*
 * Runnable that builds share content by passing shareInfo.a and the bundle to the handler's
 * getResult. It then sends that content with sendShareRequest together with shareInfo.b, and logs
 * once the send call returns.
 */
package unnamed;

import android.os.Bundle;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.handler.UMAPIShareHandler;
import com.umeng.socialize.utils.Log;

public class ShareRequestTask implements Runnable {
    final UMAPIShareHandler handler;
    final UMAPIShareHandler.a shareInfo;
    final Bundle bundle;

    public ShareRequestTask(UMAPIShareHandler handler,
                            UMAPIShareHandler.a shareInfo,
                            Bundle bundle) {
        this.handler = handler;
        this.shareInfo = shareInfo;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ShareContent sc = this.handler.getResult(this.shareInfo.a, this.bundle);
        this.handler.sendShareRequest(sc, this.shareInfo.b);
        Log.d("act", "sent share request");
    }
}
