// Stand-in for the Baidu search SDK's DrivingRouteResult (not served on Maven): never sent by the stand-in.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class DrivingRouteResult extends SearchResult {}
