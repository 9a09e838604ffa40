/*
 * Writes each ad view event from the ad SDK's AdViewListener to the log at warning level, with an
 * empty tag and the event name. onAdClick writes nothing.
 */
package unnamed;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

import org.json.JSONObject;

public class AdLogListener implements AdViewListener {
    final CircleAdapter adapter;
    public AdLogListener(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdSwitch() {
        Log.w("", "onAdSwitch");
    }

    @Override
    public void onAdShow(JSONObject info) {
        // info.toString() is called directly, so a null info would throw NullPointerException.
        // onAdReady and onAdFailed join their arguments by string concatenation, so a null there
        // prints as null instead.
        Log.w("", "onAdShow " + info.toString());
    }

    @Override
    public void onAdReady(AdView adView) {
        Log.w("", "onAdReady " + adView);
    }

    @Override
    public void onAdFailed(String reason) {
        Log.w("", "onAdFailed " + reason);
    }

    @Override
    public void onAdClick(JSONObject info) {    }

    @Override
    public void onAdClose(JSONObject info) {
        Log.w("", "onAdClose");
    }
}
