/*
 * When run, checks whether the fragment's located city still fails to match. If it does, it shows
 * the "location not city" toast and runs the fragment's city-change-cancelled handling; when the
 * city matches, nothing happens.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class CityRetryRunnable implements Runnable {
    final NearByFragment fragment;

    public CityRetryRunnable(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(!NearByFragment.isCityMatched(fragment)) {
            ToastUtil.showToast(fragment.context, R.string.location_not_city);
            NearByFragment.onCityChangeCancelledFor(fragment);
        }
    }
}
