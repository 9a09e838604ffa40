// Stand-in for the Baidu search SDK's TransitRouteResult (not served on Maven): always RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
    TransitRouteResult() {
        error = ERRORNO.RESULT_NOT_FOUND;
    }
}
