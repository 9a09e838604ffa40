package com.galbetra.app.bus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galbetra.app.bus";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "baidu";
    public static final int VERSION_CODE = 71;
    public static final String VERSION_NAME = "4.0.4";
}
