// Stand-in for the Baidu map SDK v2's OverlayItem (not served on Maven): only named as a type by the app.
package com.baidu.mapapi.map;

public class OverlayItem {}
