package com.galbetra.androidapi;

import android.app.Application;

/**
 * Base application of the galbetra apps; the older generation's MyApplication extends it.
 */
public class GalbetraBaseApplication extends Application {
}
