// Stand-in for the Baidu map SDK v2's PopupClickListener (not served on Maven): the stand-in never calls it.
package com.baidu.mapapi.map;

public interface PopupClickListener {}
