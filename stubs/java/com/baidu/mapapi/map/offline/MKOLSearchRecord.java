// Stand-in for the Baidu map SDK's offline-map search record (not served on Maven).
package com.baidu.mapapi.map.offline;

public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    /** Size of the city's offline map in bytes. */
    public int size;
}
