/*
 * Settings screen. onCreate sets up the layout, inflates one popup view holding an option list and
 * a cancel button, attaches click listeners from the unnamed package, and shows the image cache
 * size. showPopup fills that shared popup view with a SystemSetAdapter for a given SystemSetType
 * and shows it full screen. Toggling the slide button stores its state under a key tied to the
 * current city's code. The back key closes an open popup first and otherwise falls through to the
 * base handling.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.galbetra.ZhangChengTongBus.adapter.SystemSetAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.ImageCatchUtil;
import com.galbetra.ZhangChengTongBus.widget.SlidButton;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import unnamed.SystemSettingCloseListener;
import unnamed.SystemSettingPopupDismissListener;
import unnamed.SystemSettingEstopClickListener;
import unnamed.SystemSettingClearPicCacheListener;
import unnamed.SystemSettingPopupCancelListener;

public class SystemSettingActivity extends BaseActivity implements SlidButton.OnChangedListener {
    private ListView setList;
    private ImageView back;
    public RelativeLayout remindSet;
    public RelativeLayout clear_pic;
    public String[] clearPicOptions;
    public TextView clear_pic_cache;
    public static SystemSettingActivity instance;
    private GoogleApiClient client;
    private ImageCatchUtil imageCatchUtil = ImageCatchUtil.getInstance();

    /**
     * Lets code in other packages read the protected context field of this activity.
     */
    public static Context getContext(SystemSettingActivity activity) {
        return activity.context;
    }

    /**
     * Null until showPopup runs for the first time; onKeyDown checks for that.
     */
    public PopupWindow popupWindow = null;
    /**
     * Inflated once in onCreate; each showPopup wraps this same view in a new PopupWindow.
     */
    View popupView;
    TextView cancelText;

    /**
     * Static entry point to the private showPopup.
     */
    public static void showPopupFor(SystemSettingActivity activity, SystemSetType setType, String[] valArr) {
        activity.showPopup(setType, valArr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initData are empty here, so all view wiring happens in this method after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_system_setting);
        //处理状态栏文字颜色
        StatusBarUtil.StatusBarLightMode(this);
        clearPicOptions = getResources().getStringArray(R.array.clear_pic_cache);
        remindSet = (RelativeLayout) findViewById(R.id.btn_num);

        popupView = this.getLayoutInflater().inflate(R.layout.layout_system_set, null);
        setList = (ListView) popupView.findViewById(R.id.lv_set);
        cancelText = (TextView) popupView.findViewById(R.id.ly_cancle);
        back = (ImageView) findViewById(R.id.title_left);
        back.setOnClickListener(new SystemSettingCloseListener(this));
        SlidButton mySildBtn = (SlidButton) SystemSettingActivity.this.findViewById(R.id.slipBtn);
        mySildBtn.SetOnChangedListener(SystemSettingActivity.this);

        cancelText.setOnClickListener(new SystemSettingPopupDismissListener(this));
        remindSet.setOnClickListener(new SystemSettingEstopClickListener(this));
        clear_pic = (RelativeLayout) findViewById(R.id.clear_pic_cache);
        clear_pic_cache = (TextView) findViewById(R.id.cache_size);
        // The cache size is read once, when the screen is created.
        clear_pic_cache.setText(imageCatchUtil.getCacheSize());
        clear_pic.setOnClickListener(new SystemSettingClearPicCacheListener(this));
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();


    }

    private void showPopup(SystemSetType setType, String[] valArr) {
        final SystemSetAdapter systemSetAdapter = new SystemSetAdapter(context, valArr, setType, setList);
        setList.setAdapter(systemSetAdapter);
        popupView.findViewById(R.id.layout_pop_root).setOnClickListener(new SystemSettingPopupCancelListener(this));
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Records the type being shown; the field starts as REFRESH_INTERNAL before any popup.
        this.setType = setType;
        popupWindow.setFocusable(true);// 使其聚集
        popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set because PopupWindow relies on one for outside-touch and
        // back-key dismissal on older platform versions.
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.half_translate));
        popupWindow.setBackgroundDrawable(dw);
        // Shown at the centre of the main view with match-parent size, so the translucent
        // background covers the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
    }

    SystemSetType setType = SystemSetType.REFRESH_INTERNAL;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void OnChanged(boolean CheckState) {
        // Expects a City stored under "cur_city". Each city keeps its own switch because the key
        // is "switch_status" followed by city.code; a code of 12 gives "switch_status12".
        City city = (City) myApplication.getData("cur_city");
        SharedPreUtil.putBooleanValue(context, "switch_status" + city.code, CheckState);
        if (CheckState) {
            ToastUtil.showToast(context, "打开了。。。");
        } else
            ToastUtil.showToast(context, "关闭了。。。");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) with the popup showing closes the popup;
        // every other case goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();

                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
