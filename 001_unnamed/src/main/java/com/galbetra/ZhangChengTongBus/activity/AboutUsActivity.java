/*
 * Shows the about screen: the installed version, a check for a newer one, and rows for update,
 * contact and user rule. Views are bound in BaseActivity.onCreate, so onCreate sets the layout
 * first. Every onResume starts an automatic check through UpdataAsync, which reports back through
 * noNewerVersion or haveNewerVersion to toggle the version text and the red badge. Tapping the
 * update row starts the same task with a manual tag, but only after the network, storage and
 * running-download tests pass.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.asyncTask.UpdataAsync;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.UpdateCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class AboutUsActivity extends BaseActivity implements UpdateCallback, IValueNames {
    // 版本
    @Bind(R.id.ly_version_update)
    LinearLayout ly_version_update;
    @Bind(R.id.tv_newest_version)
    TextView tv_newest_version;
    @Bind(R.id.iv_red_icon)
    ImageView iv_red_icon;
    // 联系我们
    @Bind(R.id.ly_contact_us)
    LinearLayout ly_contact_us;
    // 告诉朋友
    @Bind(R.id.ly_tell_frends)
    LinearLayout ly_tell_frends;
    @Bind(R.id.ly_rule)
    LinearLayout ly_rule;
    @Bind(R.id.tv_version_num)
    TextView tv_version_num;

    private String qqAppId = "YOUR_QQ_APP_ID";
    private String qqAppKey = "YOUR_QQ_APP_KEY";
    private String wxAppId = "YOUR_WX_APP_ID";
    private String wxAppSecret = "YOUR_WX_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, where ButterKnife.bind looks up the views declared
        // above.
        setContentView(R.layout.activity_about_us);
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.mor_about);
        // The version line is the version_num label followed directly by whatever
        // SystemUtils.getVersionNum returns, with no separator added here.
        tv_version_num.setText(getString(R.string.version_num) + SystemUtils.getVersionNum(context));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the badge reflects a fresh check each time the
        // user comes back.
        getVersion();
    }

    @Override
    @OnClick(value = {R.id.ly_version_update, R.id.ly_tell_frends,
            R.id.ly_contact_us, R.id.ly_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_contact_us:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.ly_version_update:
                if (SystemUtils.getNetworkStatus(context)) {
                    String status = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(status)) {
                        boolean isDownLoad = SystemUtils.isServiceRunning(context, com.galbetra.ZhangChengTongBus.service.UpgradeService.class.getName());
                        // When UpgradeService is already running, the tap does nothing and shows
                        // no message.
                        if (!isDownLoad) {
                            new UpdataAsync(context, false, this, "manual_update_version").execute();
                        }
                    } else {
                        ToastUtil.showToast(context, R.string.more_nosdcard);
                    }
                } else {
                    ToastUtil.showToast(context, R.string.net_err);
                }
                break;
            case R.id.ly_tell_frends:
                break;
            case R.id.ly_rule:
                if (context != null) {
                    context.startActivity(new Intent(context, UserRuleActivity.class));
                }
                break;
            default:
                // Other ids, such as title_left, fall through to BaseActivity.onClick.
                super.onClick(v);
                break;
        }
    }

    public void getVersion() {
        if (SystemUtils.getNetworkStatus(context)) {
            new UpdataAsync(context, false, this, "auto_update_version").execute();
        } else {
            // Offline, only the badge is hidden; tv_newest_version keeps whatever visibility it
            // had.
            iv_red_icon.setVisibility(View.GONE);
        }
    }

    /**
     * The two callbacks keep the newest-version text and the red badge mutually exclusive: one is
     * always shown while the other is gone.
     */
    @Override
    public void noNewerVersion() {
        tv_newest_version.setVisibility(View.VISIBLE);
        iv_red_icon.setVisibility(View.GONE);
    }

    @Override
    public void haveNewerVersion() {
        tv_newest_version.setVisibility(View.GONE);
        iv_red_icon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
