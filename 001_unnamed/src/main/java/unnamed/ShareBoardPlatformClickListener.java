/*
 * Click handler for one platform tile on the share board. It first dismisses what a.a(dialog)
 * returns, then continues with a.a(dialog, platform, media) when allowed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.shareboard.a.a;
import com.umeng.socialize.utils.DeviceConfig;

public class ShareBoardPlatformClickListener implements View.OnClickListener {
    final a dialog;
    final SnsPlatform platform;

    public ShareBoardPlatformClickListener(a dialog, SnsPlatform platform) {
        this.dialog = dialog;
        this.platform = platform;
    }

    @Override
    public void onClick(View v) {
        a.a(this.dialog).dismiss();
        SHARE_MEDIA media = this.platform.mPlatform;
        // SMS is allowed even offline. Any other platform without a network only shows a short
        // toast, since duration 0 is LENGTH_SHORT.
        if (DeviceConfig.isNetworkAvailable(a.b(this.dialog)) || media == SHARE_MEDIA.SMS) {
            a.a(this.dialog, this.platform, media);
        } else {
            Toast.makeText(a.b(this.dialog), "您的网络不可用,请检查网络连接...", 0).show();
        }
    }
}
