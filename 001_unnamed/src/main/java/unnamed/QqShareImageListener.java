/*
 * Auth listener used before a QQ share. When authorization completes with a "uid" entry and the
 * image has a URL, it switches the share parameters from the local image to that URL. It then runs
 * the default QQ share with the handler's stored content. Errors and cancellation are ignored, so
 * no share happens in those cases.
 */
package unnamed;

import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMQQSsoHandler;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class QqShareImageListener implements UMAuthListener {
    final UMQQSsoHandler handler;
    final UMImage image;

    public QqShareImageListener(UMQQSsoHandler handler, UMImage image) {
        this.handler = handler;
        this.image = image;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data != null) {
            if (data.containsKey("uid") && !TextUtils.isEmpty(this.image.asUrlImage())) {
                this.handler.mParams.putString("imageUrl", this.image.asUrlImage());
                this.handler.mParams.remove("imageLocalUrl");
                this.handler.defaultShareToQQ(this.handler.msharecontent);
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
