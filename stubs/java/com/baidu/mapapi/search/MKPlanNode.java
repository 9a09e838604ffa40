// Stand-in for the Baidu map SDK v2's MKPlanNode (not served on Maven): a route end point.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
    public GeoPoint pt;
}
