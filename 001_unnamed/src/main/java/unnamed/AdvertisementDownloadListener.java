/*
 * Download listener for a web view on the advertisement screen that passes plain-http download
 * URLs to whatever app handles a VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.Advertisment;

public class AdvertisementDownloadListener implements DownloadListener {
    final Advertisment activity;
    public AdvertisementDownloadListener(Advertisment adv) {
        this.activity = adv;
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        if ((s != null) && (s.startsWith("http://")))
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));

    }
}
