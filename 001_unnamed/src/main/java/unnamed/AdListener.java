/*
 * Receives Baidu ad view callbacks and writes a warning-level log entry for the switch, show,
 * ready, failure and close events, including the show info JSON, the ready view and the failure
 * reason.
 */
package unnamed;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;

import org.json.JSONObject;

public class AdListener implements AdViewListener {
    final  BusEStopAty activity;

    public AdListener(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void onAdSwitch() {
        Log.w("", "onAdSwitch");
    }

    @Override
    public void onAdShow(JSONObject info) {
        Log.w("", "onAdShow " + info.toString());
    }

    @Override
    public void onAdReady(AdView adView) {
        Log.w("", "onAdReady " + adView);
    }

    @Override
    public void onAdFailed(String reason) {
        // The failure reason is only logged; nothing here retries or hides the ad.
        Log.w("", "onAdFailed " + reason);
    }

    @Override
    public void onAdClick(JSONObject info) {
    }

    @Override
    public void onAdClose(JSONObject info) {
        Log.w("", "onAdClose");
    }


}
