// Stand-in for the Umeng social SDK's PlatformConfig (not served on Maven): the app keys are not needed.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {}

    public static void setSinaWeibo(String appKey, String appSecret) {}

    public static void setQQZone(String appId, String appKey) {}
}
