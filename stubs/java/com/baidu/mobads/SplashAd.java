// Stand-in for the Baidu Mobads SDK's SplashAd (not served on Maven): shows nothing; there is no ad, so the listener
// hears onAdFailed later on the main thread.
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

import standin.StandIn;

public class SplashAd {
    public SplashAd(Context context, ViewGroup container, final SplashAdListener listener, String adPlaceId, boolean canClick) {
        StandIn.post(() -> listener.onAdFailed("no ad (stand-in)"));
    }
}
