// Stand-in for the Baidu Mobads SDK's AdViewListener (not served on Maven); onAdClose is a default method because
// some of the app's listeners (written for another SDK version) lack it.
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdReady(AdView adView);

    void onAdShow(JSONObject info);

    void onAdClick(JSONObject info);

    void onAdFailed(String reason);

    void onAdSwitch();

    default void onAdClose(JSONObject info) {}
}
