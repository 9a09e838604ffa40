// Stand-in for the MobiSage ad SDK's MobiSageManager (not on Maven): initialises nothing.
package com.mobisage.android;

import android.content.Context;

public class MobiSageManager {
    private static final MobiSageManager INSTANCE = new MobiSageManager();

    public static MobiSageManager getInstance() {
        return INSTANCE;
    }

    public void initMobiSageManager(Context context, String publisherId) {}
}
