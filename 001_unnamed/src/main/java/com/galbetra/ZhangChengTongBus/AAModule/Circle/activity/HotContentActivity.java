/*
 * Sets up the hot-content screen, which holds only a title bar. The bar gets a fixed title,
 * colours, a divider of height 1 and a back icon. The left button gets a HotContentCloseListener
 * and the single action gets a HotContentPhotoAction, each given this activity. No data is loaded
 * here, and the rest of the screen comes from the activity_hot_content layout.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.app.bus.R;

import unnamed.HotContentCloseListener;
import unnamed.HotContentPhotoAction;

public class HotContentActivity extends BaseActivity {

    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_hot_content);
        initViews();
    }
    private void initViews() {

        titleBar = (TitleBar) findViewById(R.id.main_title_bar);
        titleBar.setTitle("圈圈");
        titleBar.setTitleColor(getResources().getColor(R.color.material_blue_grey_800));
        titleBar.setDividerColor(getResources().getColor(R.color.divider));
        titleBar.setDividerHeight(1);
        titleBar.setLeftImageResource(R.mipmap.icon_nav_return_n);
        titleBar.setLeftClickListener(new HotContentCloseListener(this));
        // addAction returns the view it created. It is an ImageView here because the action is
        // built from an icon resource.
        ImageView addAction = (ImageView) titleBar.addAction(new HotContentPhotoAction(this, R.mipmap.icon_nav_send_p));
    }
}
