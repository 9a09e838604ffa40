/*
 * Shows a web page in a WebView. startAty puts a URL and a title into the intent under URL_KEY and
 * URL_TITLE. initData reads them back, sets the optional title, loads the URL with JavaScript
 * enabled and installs a WebViewUrlOverrideClient. Without extras or URL_KEY the activity finishes
 * at once.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;

import unnamed.WebViewUrlOverrideClient;

@BindLayout(R.layout.activity_webview)
public class WebViewAty extends BaseAty {

    private String url;

    @Nullable
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.wv_browser)
    WebView mWebView;

    @Bind(R.id.tv_close)
    TextView mTvClose;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Both the extras bundle and URL_KEY must be present; otherwise the else branch closes the
        // screen.
        if (bundle != null && bundle.containsKey("URL_KEY")) {
            url = bundle.getString("URL_KEY");
            String title = bundle.getString("URL_TITLE");
            // The title is applied only when it is non-empty and the optional title view was found
            // in the layout.
            if (!TextUtils.isEmpty(title)) {
                if (mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
            logInfo(url);
            mWebView.loadUrl(url);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewUrlOverrideClient(this));
        } else {
            finish();
        }
    }

    /**
     * Convenience launcher; the two keys it writes are the ones initData reads.
     */
    public static void startAty(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewAty.class);
        intent.putExtra("URL_KEY", url);
        intent.putExtra("URL_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    public String getTitleStr() {
        // The header text returned here is fixed and does not depend on the page loaded.
        return "示例运营方";
    }

    @OnClick(R.id.tv_close)
    public void close(View v) {
        finish();
    }
}
