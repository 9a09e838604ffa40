/*
 * Shows a web page in a WebView with back, close, home and retry controls. The annotated fields
 * and the click method bind the views; initData loads the fixed home page and sets up JavaScript,
 * zoom, app cache and two client helpers that receive this activity. The back key steps through
 * the page history first and falls back to the base handling once history is empty.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.widget.MyWebView;
import com.galbetra.app.bus.R;

import unnamed.WebProgressChromeClient;
import unnamed.WebViewClientImpl;

@BindLayout(R.layout.fragment_find)
public class NewWebAty extends BaseAty {
    @Bind(R.id.wv_browser)
    public MyWebView mWebView;


    @Bind(R.id.tv_back)
    public TextView mTvBack;
    @Bind(R.id.error)
    public View mError;
    @Bind(R.id.pb_loading)
    public ProgressBar mPbLoading;


    private static final String tag = NewWebAty.class.getSimpleName();

    /**
     * Returns this class's simple name, NewWebAty.
     */
    public static String bindTitleViews() {
        return tag;
    }


    /**
     * Fixed start page loaded by initData.
     */
    private final String homeUrl = "http://portal.example/index.php?m=Page&a=index&id=33#";

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.StatusBarLightMode(this);
        mWebView.loadUrl(homeUrl);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebChromeClient(new WebProgressChromeClient(this));
        mWebView.setWebViewClient(new WebViewClientImpl(this));
    }

    /**
     * Starts this screen with no extras.
     */
    public static void startAty(Context context) {
        Intent intent = new Intent(context, NewWebAty.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the WebView has no page to go back to does the key reach the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_retry, R.id.tv_back, R.id.tv_close, R.id.tv_home_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Hides the error view right away, before the reload finishes.
                mWebView.reload();
                mError.setVisibility(View.GONE);
                break;
            case R.id.tv_home_back:
                // Calls onBackPressed directly, which skips the history check in onKeyDown.
                onBackPressed();
                break;
            case R.id.tv_close:
                // Closes at once, whatever history the WebView holds.
                finish();
                break;
            case R.id.tv_back:
                // Steps back in page history only; with no history it does nothing.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;

        }

    }
}
