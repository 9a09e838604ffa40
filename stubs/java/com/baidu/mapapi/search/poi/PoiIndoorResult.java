// Stand-in for the Baidu search SDK's PoiIndoorResult (not served on Maven): never sent by the stand-in.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {}
