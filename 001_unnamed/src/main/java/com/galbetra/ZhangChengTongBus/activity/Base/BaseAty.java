/*
 * Every screen that extends it registers with AppManager in onCreate and is removed in onDestroy,
 * so AppManager's list follows the screens that are alive. It also gives subclasses a value map
 * (mDatas), status-bar colouring for Android 6.0 and later, and logging tagged with the subclass's
 * simple name.
 */
package com.galbetra.ZhangChengTongBus.activity.Base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseBackClickListener;

/**
 * Base screen: inflates the layout named by @BindLayout, binds the views, shows getTitleStr() in the
 * android.R.id.title view, routes the android.R.id.closeButton view to onBackClick, then calls initData.
 * A class without @BindLayout sets and binds its own layout after super.onCreate.
 */
public class BaseAty extends RxAppCompatActivity implements IValueNames {
    /**
     * getClass() names the concrete subclass, so a BusLineSearchDemo logs under the tag
     * "BusLineSearchDemo".
     */
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    protected Map<String, Object> mDatas = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is handled, so initData and the click listeners can already use
        // it.
        mContext = this;
        // Registration runs for every subclass, including those without @BindLayout that set their
        // own layout.
        AppManager.getInstance().addActivity(this);
        // BindLayout is not @Inherited, so getAnnotation finds it only on the concrete class; a
        // subclass of an annotated screen needs its own annotation.
        BindLayout layout = getClass().getAnnotation(BindLayout.class);
        if (layout != null) {
            setContentView(layout.value());
            View back = findViewById(android.R.id.closeButton);
            if (back != null) back.setOnClickListener(new BaseBackClickListener(this));
            View title = findViewById(android.R.id.title);
            // The title is set only when the view is a TextView and getTitleStr() is non-empty;
            // the default "" leaves the layout's text as it is.
            if (title instanceof TextView && !TextUtils.isEmpty(getTitleStr())) ((TextView) title).setText(getTitleStr());
            // Binding must follow setContentView so that the views exist, and initData runs after
            // binding so it can use the bound fields.
            ButterKnife.bind(this);
            initData();
        }
    }

    protected void initData() {
    }

    public String getTitleStr() {
        return "";
    }

    /**
     * The default back action closes the screen; subclasses override it to do something else
     * first.
     */
    public void onBackClick(View back) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views, and the screen then leaves AppManager's list.
        ButterKnife.unbind(this);
        AppManager.getInstance().removeActivity(this);
    }

    /**
     * White status bar with dark icons (the find tab).
     */
    public void setColorWhite() {
        setStatusBar(R.color.white, true);
    }

    /**
     * The app's dark primary colour with light icons.
     */
    public void setColorBlue() {
        setStatusBar(R.color.primaryColorDark, false);
    }

    private void setStatusBar(int colorRes, boolean darkIcons) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and this colour call are used only from API 23 on; on
        // older versions both colour methods do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared, and the other visibility flags are
            // kept, so dark icons OR the bit in and light icons mask it out.
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Both log helpers go through DebugUtil under this screen's TAG.
     */
    public void logInfo(String logText) {
        DebugUtil.logInfo(TAG, logText);
    }

    public void logError(String logText) {
        DebugUtil.logError(TAG, logText);
    }
}
