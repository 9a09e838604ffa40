// Stand-in for the Baidu search SDK's PlanNode (not served on Maven): a route end, a point or a place name (found
// among the made-up city's places).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

public class PlanNode {
    private final LatLng location;
    private final String name;

    private PlanNode(LatLng location, String name) {
        this.location = location;
        this.name = name;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null);
    }

    /**
     * City is ignored; Baidu's PlanNode keeps it for the search.
     */
    public static PlanNode withCityNameAndPlaceName(String city, String name) {
        return new PlanNode(null, name);
    }

    static LatLng locate(PlanNode n) {
        if (n == null) return null;
        if (n.location != null) return n.location;
        PoiInfo p = n.name == null ? null : CityPlaces.named(n.name);
        return p == null ? null : p.location;
    }
}
