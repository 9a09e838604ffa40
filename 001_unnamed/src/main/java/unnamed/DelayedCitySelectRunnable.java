/*
 * Runs after a delay and, if no location request has been flagged by then, shows a toast and falls
 * back to the fragment's city position.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

/**
 * 延时定位到原来的城市
 */
public class DelayedCitySelectRunnable implements Runnable {
    private final NewNearByJjFragment fragment;

    public DelayedCitySelectRunnable(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // CitySelectedAction sets this flag when the city changes, which skips the fallback.
        if (!NewNearByJjFragment.isLocationRequested(fragment)) {
            ToastUtil.showToast(fragment.context, R.string.location_not_city);
            NewNearByJjFragment.useCityPosition(fragment);
        }
    }
}
