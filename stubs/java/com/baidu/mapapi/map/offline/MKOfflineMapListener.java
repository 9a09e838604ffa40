// Stand-in for the Baidu map SDK's offline-map listener (not served on Maven).
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
