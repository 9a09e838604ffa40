/*
 * Shows the bundled asset page law.html in a WebView, under a title read from the mor_agreement
 * string resource.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

public class UserRuleActivity extends BaseActivity {
    @Bind(R.id.wb_user_rule) WebView wb_user_rule;
    String url = "file:///android_asset/law.html";
    @Override
    protected void initView() {
        wb_user_rule.loadUrl(url);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the WebView and the title view exist for
        // initView and for the lookups below.
        setContentView(R.layout.activity_user_rule);
        super.onCreate(savedInstanceState);
        //处理状态栏文字颜色
        StatusBarUtil.StatusBarLightMode(this);
        TextView viewTitle = (TextView) findViewById(R.id.tv_title);
        String title = getResources().getString(R.string.mor_agreement);
        viewTitle.setText(title);
    }
}
