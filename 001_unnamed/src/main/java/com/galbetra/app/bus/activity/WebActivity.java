/*
 * Hosts an HTML page inside a WebController, which initViews creates. initData then reads the URL,
 * title and menu type from intent extras and loads the page, so it needs initViews to have run
 * first. When the URL is empty, it shows an error dialog with a back button instead of loading
 * anything. The back, forward, refresh and home buttons map to WebController navigation.
 */
package com.galbetra.app.bus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;

import com.galbetra.app.bus.R;

import unnamed.CustomWebViewClient;
import unnamed.DialogBuilders;
import unnamed.ExitDialogListener;
import unnamed.MenuType;
import unnamed.WebController;

/**
 * 可以嵌入H5页面的Activity
 * 
 */
public class WebActivity extends BaseActivity {
    private WebController webController;
    /**
     * Created together with the instance and handed to the controller in initViews.
     */
    private WebViewClient webViewClient = new CustomWebViewClient(this);
    private String url;
    private String title;
    private MenuType menuType;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        super.onCreate(savedInstanceState);
    }

    private void showExitDialog() {
        DialogBuilders.newBuilder(context).setMessage(R.string.txt_unexpected_error)
                .setPositiveButton(R.string.btn_back, new ExitDialogListener(this)).create().show();
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("intent_url");
        title = getIntent().getStringExtra("intent_title");
        menuType = (MenuType) getIntent().getSerializableExtra("intent_type");
        // A missing menu type falls back to HAS_MENU. Only NO_MENU hides the menu.
        if (menuType == null) {
            menuType = MenuType.HAS_MENU;
        }
        if (menuType.equals(MenuType.NO_MENU)) {
            webController.setMenuVisibility(View.GONE);
        } else {
            webController.setMenuVisibility(View.VISIBLE);
        }
        // An empty or missing title is replaced by the home page string.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.txt_home_page);
        }
        setTitleText(title);
        if (TextUtils.isEmpty(url)) {
            showExitDialog();
        } else {
            webController.loadUrl(url);
        }
    }

    @Override
    protected void initViews() {
        webController = new WebController(context, this, this);
        webController.setWebViewClient(webViewClient);
    }

    @Override
    public void onClick(View view) {
        // The base class handles every click first; only the navigation ids below are handled here
        // as well.
        super.onClick(view);
        switch (view.getId()) {
        case R.id.btn_go_back:
            webController.goBack();
            break;
        case R.id.btn_go_forward:
            webController.goForward();
            break;
        case R.id.btn_refresh:
            webController.refresh();
            break;
        case R.id.btn_home:
            // The home button goes back to the starting URL from the intent.
            webController.loadUrl(url);
            break;
        default:
            break;
        }
    }
}
