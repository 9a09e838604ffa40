package com.galbetra.ZhangChengTongBus.activity.Base;

import android.os.Bundle;
import android.view.View;

import unnamed.BackPressClickListener;

/**
 * Base screen that hosts fragments: its back control goes through onBackPressed, so the fragment
 * back stack is popped first.
 */
public class BaseFgAty extends BaseAty {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View back = findViewById(android.R.id.closeButton);
        // This replaces the listener BaseAty set on the same view, so back goes through
        // onBackPressed instead of finish.
        if (back != null) back.setOnClickListener(new BackPressClickListener(this));
    }
}
