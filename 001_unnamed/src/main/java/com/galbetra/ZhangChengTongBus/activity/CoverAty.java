/*
 * Shows the f_cover_aty layout, which is named in BindLayout, and closes when ll_close is tapped.
 * initData pushes tv_padding's content down by the status bar height, and startAty opens the
 * screen from any context.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_cover_aty)
public class CoverAty extends BaseAty {
    @OnClick(R.id.ll_close)
    public void onClick() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        View view = findViewById(R.id.tv_padding);
        // setPadding replaces all four sides, so any padding set in the layout is lost and only
        // the top is non-zero.
        view.setPadding(0, SystemUtils.getStatusBarHeight(this), 0, 0);
    }

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CoverAty.class));
    }
}
