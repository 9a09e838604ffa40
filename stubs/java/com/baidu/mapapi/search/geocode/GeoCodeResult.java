// Stand-in for the Baidu search SDK's GeoCodeResult (not served on Maven): never sent (the app asks no geocoding).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {}
