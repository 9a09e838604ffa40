/*
 * Timer callback that does nothing unless the fragment has not yet received a location. In that
 * case it reads the last stored coordinates and loads nearby stations for them, or for the
 * selected city's position if they fail the fragment's validity check, and then stops the location
 * client.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.functions.Action1;

public class LocationResultAction implements Action1 {
    final NewNearByFg fragment;

    public LocationResultAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object timerTick) {
        onLocationReceived((Long) timerTick);
    }

    public void onLocationReceived(Long timerTick) {
        if (!fragment.locationReceived) {
            // Both values are stored as strings; when a key is missing, the "-1" default parses to
            // -1.0 and that value is what isValidLocation checks.
            fragment.curLat = Double.parseDouble(SharedPreUtil.getStringValue(NewNearByFg.getLoaderContext(fragment), "KEY_LAT_CUR", "-1"));
            fragment.curLon = Double.parseDouble(SharedPreUtil.getStringValue(NewNearByFg.getPresenterContext(fragment), "KEY_LON_CUR", "-1"));
            if (fragment.isValidLocation(fragment.curLat, fragment.curLon)) {
                fragment.presenter.loadStations(NewNearByFg.getDialogContext(fragment), fragment.curLat, fragment.curLon);
                fragment.mLocationClient.stop();
            } else {
                fragment.presenter.loadStations(NewNearByFg.getListContext(fragment), fragment.cityLat, fragment.cityLon);
                fragment.mLocationClient.stop();
                Log.w(NewNearByFg.getLogTag(), "call: lat=" + fragment.curLat + ",lon=" + fragment.curLon);
            }
        }
        // The flag is cleared after every tick, whichever branch ran.
        fragment.locationReceived = false;
    }
}
