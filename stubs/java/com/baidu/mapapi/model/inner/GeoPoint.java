// Stand-in for the Baidu map SDK's model.inner.GeoPoint (not served on Maven): only named as a type by the app.
package com.baidu.mapapi.model.inner;

public class GeoPoint {}
