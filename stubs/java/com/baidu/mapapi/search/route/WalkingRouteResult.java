// Stand-in for the Baidu search SDK's WalkingRouteResult (not served on Maven): one straight-line route, or
// RESULT_NOT_FOUND when an end could not be placed.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> lines;

    WalkingRouteResult(WalkingRouteLine line) {
        lines = line == null ? null : Collections.singletonList(line);
        if (line == null) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<WalkingRouteLine> getRouteLines() { return lines; }
}
