// Stand-in for the Baidu map SDK v2's MKMapViewListener (not served on Maven): the app calls it itself.
package com.baidu.mapapi.map;

public interface MKMapViewListener {
    void onMapMoveFinish();
}
