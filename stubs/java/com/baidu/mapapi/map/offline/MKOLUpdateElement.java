// Stand-in for the Baidu map SDK's offline-map state of one city (not served on Maven).
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public static final int UNDEFINED = 0, DOWNLOADING = 1, WAITING = 2, SUSPENDED = 3, FINISHED = 4, eOLDSMd5Error = 5,
            eOLDSNetError = 6, eOLDSIOError = 7, eOLDSWifiError = 8, eOLDSMissData = 9, eOLDSInstalling = 10;
    public int cityID;
    public String cityName;
    public int ratio;
    public int status;
    public int size;
    public int serversize;
    public boolean update;
}
