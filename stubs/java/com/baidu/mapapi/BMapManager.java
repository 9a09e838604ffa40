// Stand-in for the Baidu map SDK v2's BMapManager (not served on Maven): nothing to start, init always succeeds.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {}

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
