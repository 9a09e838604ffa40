/*
 * Shows one notice passed in the intent extra "intent_model_notice", filling its title, content
 * and record time. Pressing btn_more builds a popup menu from R.layout.notice_popup_window the
 * first time and shows it under the title bar on every press. The two option listeners and the
 * touch interceptor are in another package and reach this page through the static accessors.
 * getShareText gives them the notice formatted for sharing.
 */
package com.galbetra.app.bus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import unnamed.PopupOptionOneListener;
import unnamed.PopupOptionTwoListener;
import unnamed.PopupTouchListener;

/**
 * 系统通知详情
 */
public class SystemNoticeDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Slot 0 holds the popup background image, which gets no click listener here. Slots 1 and 2
     * hold the two option buttons.
     */
    private View[] popupButtons;

    // 以下方法供弹窗的监听器访问本页面的状态
    public static Context getContext(SystemNoticeDetailActivity activity) {
        return activity.context;
    }

    public static PopupWindow getPopupWindow(SystemNoticeDetailActivity activity) {
        return activity.popupWindow;
    }

    /**
     * Builds the text fresh on each call from the intent extra rather than from a cached copy.
     */
    public static String getShareText(SystemNoticeDetailActivity activity) {
        return activity.buildShareText();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.notice_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // do nothing
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_notice_detail);
        setTitleBackground(R.drawable.bg_orange_title_bar);
        
        // 加载要显示的条目
        NoticeList notice = (NoticeList) getIntent().getSerializableExtra("intent_model_notice");
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        timeView=(TextView)findViewById(R.id.tv_recordtime);
        // Each field is written only when it is non-null, so a missing field leaves that
        // TextView's text unchanged.
        if (notice.title != null){
            titleView.setText(notice.title);
        }
        if (notice.content != null){
            contentView.setText(notice.content);
        }
        if (notice.recordtime != null){
            timeView.setText(notice.recordtime);
        }
    }
    
    @Override
    protected void cancelTasks() {
        // do nothing
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_more:
            // The popup is built once and then reused, since dismissing it does not clear
            // popupWindow.
            if (popupWindow == null) {
                showPopup(R.layout.notice_popup_window);
            }
            showPopupBelow(titleBar);
            break;
        default:
            super.onClick(view);
        }
    }

    /**
     * 展示popup
     * 
     * @param layoutId
     */
    @SuppressWarnings("deprecation")
    private void showPopup(int layoutId) {
        popupView = getLayoutInflater().inflate(layoutId, null);
        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // getDrawable(int) is the deprecated overload that the @SuppressWarnings on this method
        // covers.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup_window));
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        // The array is sized for the background plus the two option buttons; its indices must
        // match the three findViewById calls.
        popupButtons = new View[3];
        popupButtons[0] = popupView.findViewById(R.id.img_popup_background);
        popupButtons[1] = popupView.findViewById(R.id.btn_popup_one);
        popupButtons[2] = popupView.findViewById(R.id.btn_popup_two);
        popupButtons[1].setOnClickListener(new PopupOptionOneListener(this));
        popupButtons[2].setOnClickListener(new PopupOptionTwoListener(this));
    }
    
    /**
     * 拼接分享的内容，形如 "【标题】内容：XX"
     * @return
     */
    private String buildShareText() {

        String shareText="";
        try{
            StringBuffer sbBuffer = new StringBuffer();
            NoticeList notice = (NoticeList) getIntent().getSerializableExtra("intent_model_notice");
            // String concatenation turns a null title into "【null】" rather than throwing. For
            // example, title "A" and content "B" give "【A】内容：B".
            String title = "【" + notice.title + "】";
            String content= "内容："+notice.content;

            sbBuffer.append(title).append(content);
            shareText = sbBuffer.toString();
        }catch(Exception e){ e.printStackTrace(); }
        return shareText;
    }

    
    @Override
    public void onDismiss() {
        // do nothing
    }

    /**
     * 在指定View下面显示
     * 
     * @param view
     */
    private void showPopupBelow(View view) {
        // The check stops showAsDropDown from being called again while the popup is already on
        // screen.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }
}
