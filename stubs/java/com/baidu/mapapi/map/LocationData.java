// Stand-in for the Baidu map SDK v2's LocationData (not served on Maven): a "my location" point.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude, longitude;
    public float accuracy;
}
