// Stand-in for the MobiSage ad SDK's MobiSageAdBanner (not on Maven): an empty view; there are no ads.
package com.mobisage.android;

import android.content.Context;
import android.widget.LinearLayout;

public class MobiSageAdBanner extends LinearLayout {
    public MobiSageAdBanner(Context context) {
        super(context);
    }
}
