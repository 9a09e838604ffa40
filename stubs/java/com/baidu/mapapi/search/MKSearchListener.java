// Stand-in for the Baidu map SDK v2's MKSearchListener (not served on Maven): the stand-in MKSearch never calls it.
package com.baidu.mapapi.search;

public interface MKSearchListener {}
