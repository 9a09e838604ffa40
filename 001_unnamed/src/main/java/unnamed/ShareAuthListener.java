/*
 * Auth listener that continues a share once authorization succeeds. onComplete queues a
 * ShareDoTask on a background thread, and that task calls the handler's doShare with the activity,
 * content and share listener kept here. On error or cancel the share is dropped and the share
 * listener is told instead, without the action code.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.handler.UMAPIShareHandler;

import java.util.Map;

public class ShareAuthListener implements UMAuthListener {
    final UMAPIShareHandler handler;
    final Activity activity;
    final ShareContent content;
    final UMShareListener listener;

    public ShareAuthListener(UMAPIShareHandler handler,
                             Activity activity,
                             ShareContent content,
                             UMShareListener listener) {
        this.handler = handler;
        this.activity = activity;
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The auth data passed in is not used; doShare receives only the fields saved at
        // construction.
        QueuedWork.runInBack(new ShareDoTask(this));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        listener.onError(platform, t);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        listener.onCancel(platform);
    }
}
