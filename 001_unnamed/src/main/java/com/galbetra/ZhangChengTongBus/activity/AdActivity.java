/*
 * Full-screen ad page that loads a URL saved under the preference key logo_ad into a WebView. When
 * the user presses back, it returns result code 200 with intent_ad set to false and then closes.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;

import unnamed.AdWebViewClient;

public class AdActivity extends BaseActivity implements IValueNames {

    @Bind(R.id.wb_ad)
    WebView wb_ad;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String url = SharedPreUtil.getStringValue(context,"logo_ad", "");
        // With no saved URL, the WebView stays unloaded and neither the client nor the cache mode
        // is set.
        if (StringUtils.isEmpty(url))
            return;
        wb_ad.loadUrl(url);
        wb_ad.setWebViewClient(new AdWebViewClient(this));
        // Cached pages are used even when expired; the network is used only when nothing is
        // cached.
        wb_ad.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ad);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent it = new Intent();
            it.putExtra("intent_ad", false);
            setResult(200,it);
            this.finish();
        } else {
            // Keys other than back keep the default handling and its return value.
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }
}
