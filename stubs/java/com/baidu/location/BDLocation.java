// Stand-in for the Baidu location SDK's BDLocation (not served on Maven): a fix; without one, Double.MIN_VALUE
// coordinates as in the real SDK.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private float radius;
    private Address address;
    int locType;
    String time;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public float getRadius() { return radius; }

    public void setRadius(float radius) { this.radius = radius; }

    public int getLocType() { return locType; }

    public String getTime() { return time; }

    /**
     * This stub always gives 0 for the speed, and below 0 for the satellite count, where the Baidu
     * SDK reports values from the fix.
     */
    public float getSpeed() { return 0f; }

    public int getSatelliteNumber() { return 0; }

    public Address getAddress() { return address; }

    public void setAddr(Address address) { this.address = address; }

    public String getAddrStr() { return address == null ? null : address.address; }

    public String getCity() { return address == null ? null : address.city; }

    public String getDistrict() { return address == null ? null : address.district; }
}
