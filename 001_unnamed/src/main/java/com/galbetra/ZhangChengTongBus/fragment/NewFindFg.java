/*
 * Shows a web page inside the tab, with a progress bar and an error panel whose retry button
 * reloads it. initData publishes this fragment as the static instance, loads the home URL, and
 * turns on JavaScript, zoom and the app cache. It also installs chrome and view clients built from
 * this fragment. backClick lets the host step back through page history before handling back
 * itself.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.widget.MyWebView;
import com.galbetra.app.bus.R;

import unnamed.WebChromeHandler;
import unnamed.WebViewHandler;

@BindLayout(R.layout.fragment_find)
public class NewFindFg extends BaseFg {
    private static final String TAG = NewFindFg.class.getSimpleName();
    @Bind(R.id.pb_loading)
    public ProgressBar mPbLoading;
    @Bind(R.id.error)
    public View mError;
    @Bind(R.id.wv_browser)
    MyWebView mWebView;
    public static NewFindFg instance;
    private final String homeUrl = "http://portal.wifi-portal.example/index.php?m=Page&a=index&id=33#";

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public void initData() {
        super.initData();
        instance = this;

        mWebView.loadUrl(homeUrl);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);// 设置可以缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        mWebView.setWebChromeClient(new WebChromeHandler(this));
        mWebView.setWebViewClient(new WebViewHandler(this));
    }


    /**
     * Returns true when the web view used the back press to go to the previous page, and false
     * when there is no history to go back to.
     */
    public boolean backClick() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();// 返回上一页面
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.btn_retry)
    public void onClick() {
        // Reloads the current page and hides the error panel.
        mWebView.reload();
        mError.setVisibility(View.GONE);
    }
}
