// Stand-in for the Baidu map SDK's SDKInitializer (not served on Maven): loads no native library, does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {}
}
