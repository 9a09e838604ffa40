// Stand-in for the Baidu location SDK's LocationClientOption (not served on Maven): the stand-in client ignores it.
package com.baidu.location;

/**
 * Each setter ignores its argument and keeps nothing, unlike the SDK's option, which changes how
 * the client locates.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setLocationMode(LocationMode mode) {}

    public void setOpenGps(boolean open) {}

    public void setCoorType(String type) {}

    public void setAddrType(String type) {}

    public void setScanSpan(int millis) {}

    public void setIsNeedAddress(boolean need) {}

    public void setLocationNotify(boolean notify) {}

    public void setIsNeedLocationDescribe(boolean need) {}

    public void setIsNeedLocationPoiList(boolean need) {}

    public void setIgnoreKillProcess(boolean ignore) {}

    public void SetIgnoreCacheException(boolean ignore) {}

    public void setEnableSimulateGps(boolean enable) {}

    public void disableCache(boolean disable) {}

    public void setPoiNumber(int number) {}

    public void setPriority(int priority) {}
}
