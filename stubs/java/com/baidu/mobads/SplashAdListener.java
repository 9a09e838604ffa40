// Stand-in for the Baidu Mobads SDK's SplashAdListener (not served on Maven).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
