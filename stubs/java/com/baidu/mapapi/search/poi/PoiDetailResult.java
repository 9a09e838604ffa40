// Stand-in for the Baidu search SDK's PoiDetailResult (not served on Maven): never sent by the stand-in.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {}
