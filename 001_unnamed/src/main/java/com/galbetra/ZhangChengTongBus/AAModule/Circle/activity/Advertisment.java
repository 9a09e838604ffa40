/*
 * Shows an advertising page in a ProgressWebView. The URL comes from the "url" Intent extra,
 * JavaScript is enabled, and downloads go to AdvertisementDownloadListener. The title bar's left
 * back icon gets a listener that holds this activity.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.ProgressWebView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.app.bus.R;

import unnamed.AdvertisementCloseListener;
import unnamed.AdvertisementDownloadListener;

public class Advertisment extends BaseActivity{

    private ProgressWebView webView;
    private String url;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisment);
        titleBar = (TitleBar) findViewById(R.id.main_title_bar);
        titleBar.setTitle("广告");
        titleBar.setTitleColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setBackgroundColor(getResources().getColor(R.color.video_bg));
        // 设置底部分隔线
        titleBar.setDividerColor(getResources().getColor(R.color.divider));
        titleBar.setDividerHeight(1);

        // 左侧图标显示返回
        titleBar.setLeftImageResource(R.mipmap.icon_nav_return_n);
        titleBar.setLeftClickListener(new AdvertisementCloseListener(this));

        url = getIntent().getStringExtra("url");
        webView = (ProgressWebView) findViewById(R.id.webview);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        // 设置webView支持JS功能
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setDownloadListener(new AdvertisementDownloadListener(this));

        // Loading comes last so the client, the JavaScript setting and the download listener are
        // all in place for the first page.
        webView.loadUrl(url);

    }

}
