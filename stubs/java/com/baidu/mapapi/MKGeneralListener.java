// Stand-in for the Baidu map SDK v2's MKGeneralListener (not served on Maven): the stand-in never calls it.
package com.baidu.mapapi;

/**
 * Has no methods here, unlike the SDK's.
 */
public interface MKGeneralListener {}
