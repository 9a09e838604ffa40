// Stand-in for the Umeng social SDK's DeviceConfig (not served on Maven): the context UMShareAPI.get was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
