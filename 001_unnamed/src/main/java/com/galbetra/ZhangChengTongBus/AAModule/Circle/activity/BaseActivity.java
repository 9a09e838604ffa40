package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the circle screens.
 */
public class BaseActivity extends AppCompatActivity {
}
