// Stand-in for the Baidu map SDK's MapPoi (not served on Maven): the stand-in map has no clickable POIs.
package com.baidu.mapapi.map;

public final class MapPoi {}
