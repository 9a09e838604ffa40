/*
 * Click handler that closes the advertisement activity it was built with by calling finish on it,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.Advertisment;

public class AdvertisementCloseListener implements View.OnClickListener {
    final Advertisment activity;
    public AdvertisementCloseListener(Advertisment advertisment) { this.activity = advertisment; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
