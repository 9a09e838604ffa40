// Stand-in for the Baidu Mobads SDK's AdView (not served on Maven): a plain, empty view; there is no ad, so a
// listener set on it hears onAdFailed later on the main thread.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

import standin.StandIn;

public class AdView extends View {
    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void setListener(final AdViewListener listener) {
        StandIn.post(() -> listener.onAdFailed("no ad (stand-in)"));
    }

    public void destroy() {}
}
