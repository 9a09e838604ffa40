// Stand-in for the Baidu map SDK's Marker (not served on Maven): a kept point with its title and extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private String title;
    private Bundle extraInfo;

    Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public Bundle getExtraInfo() { return extraInfo; }

    public void setExtraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; }
}
