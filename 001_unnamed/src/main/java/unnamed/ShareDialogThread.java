/*
 * Dialog-backed background job that performs a share through UMShareAPI. doInBackground delegates
 * to shareInBackground. The first time api.a is null, that method creates a
 * com.umeng.socialize.b.a for the activity and stores it on the api so later jobs reuse it. It
 * then calls its a method with the activity, share action and listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.common.QueuedWork;

public class ShareDialogThread extends QueuedWork.DialogThread<Void> {
    final UMShareAPI api;
    final Activity activity;
    final ShareAction action;
    final UMShareListener listener;

    public ShareDialogThread(UMShareAPI api,
                             Context context,
                             Activity activity,
                             ShareAction action,
                             UMShareListener listener) {
        super(context);
        this.api = api;
        this.activity = activity;
        this.action = action;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground() {
        return shareInBackground();
    }

    protected Void shareInBackground() {
        if (this.api.a != null) {
            this.api.a.a(this.activity, this.action, this.listener);
        } else {
            this.api.a = new com.umeng.socialize.b.a(this.activity);
            this.api.a.a(this.activity, this.action, this.listener);
        }
        // The result type is Void, so null is the only return value.
        return null;
    }
}
