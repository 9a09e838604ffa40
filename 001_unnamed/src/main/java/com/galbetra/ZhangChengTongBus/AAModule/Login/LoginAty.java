/*
 * Runs password login and social-platform login on one screen. Password login fires only when both
 * fields are non-empty. It sends the user id, the MD5 of the password, the device IMEI and a
 * stored MAC value, and passes the response to a callback. Social login starts an authorization
 * with the social SDK and passes its results to authListener. loadUserInfo(UserAccountBean) is the
 * finishing step: it stores the account in MyApplication, returns it to the caller as a RESULT_OK
 * intent and finishes. Static accessors at the bottom expose private state such as the share API,
 * the keyboard flag and the input check to other classes.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty;
import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterAty;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.LoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.ErrorEnum;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import unnamed.LoginKeyboardVisibilityListener;
import unnamed.LoginPasswdTextWatcher;
import unnamed.LoginResponseCallback;
import unnamed.LoginUserTextWatcher;
import unnamed.PasswordVisibilityToggleListener;
import unnamed.ThirdPartyAuthListener;

/**
 * Aty界面, 如果启动此Activity, 点击登录成功 , 则会finish自己
 */
@BindLayout(R.layout.f_login_aty)

public class LoginAty extends LoginMvp {
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_passwd)
    public EditText etPasswd;
    @Bind(R.id.btn_login)
    public Button btnLogin;
    @Bind(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @Bind(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    @Bind(R.id.iv_login_weibo)
    ImageView ivLoginWeibo;
    @Bind(R.id.iv_login_closed)
    ImageView closed;
    @Bind(R.id.iv_login_pw)
    public CheckBox mIvLoginPw;

    private final String tag = this.getClass().getSimpleName();
    private UMShareAPI shareApi = null;
    /**
     * Set through setSoftInputRequested. When it is true, closing the screen clears the flag and
     * then toggles the soft keyboard once.
     */
    private boolean INPUTMETHOD = false;

    public LoginPresenterImp presenter;



    /**
     * Built at field initialization with a reference to this activity, before initData runs.
     */
    private UMAuthListener authListener = new ThirdPartyAuthListener(this);

    @Override
    protected void initData() {
        super.initData();
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        ViewTreeObserver observer = activityRootView.getViewTreeObserver();
        // Registers a global layout listener on the content root, which is the view passed to
        // LoginKeyboardVisibilityListener.
        observer.addOnGlobalLayoutListener(new LoginKeyboardVisibilityListener(this,activityRootView));

        presenter = new LoginPresenterImp(this);
        shareApi = UMShareAPI.get(this);
        // The button is enabled here only when both fields already hold text; otherwise it keeps
        // the state the layout declares.
        if (bindTitleViews()) {
            btnLogin.setEnabled(true);
        }

        etUser.addTextChangedListener(new LoginUserTextWatcher(this));

        etPasswd.addTextChangedListener(new LoginPasswdTextWatcher(this));

        mIvLoginPw.setOnClickListener(new PasswordVisibilityToggleListener(this));

    }

    @Override
    public void getLoginUserId(SocialAccountLoginRevRepo socialAccountLoginRevRepo) {
        // On success the returned account goes straight to loadUserInfo without another server
        // call. On failure the error code is turned into an ErrorEnum and its text is shown.
        if (socialAccountLoginRevRepo.isSuccess()){
            loadUserInfo(socialAccountLoginRevRepo.getUserAccount());
        } else {
            showError(ErrorEnum.valueOf(socialAccountLoginRevRepo.getErrCode()).toString());
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view holds focus, a touch only hides the keyboard and returns whether it was
        // hidden, so the default handling is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        // The loading dialog is shown before the input check, and the keyboard is hidden from the
        // currently focused view.
        LoadingUIHelper.showDialogForLoading(mContext, "正在登录", true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        if (bindTitleViews()) {
            String user = etUser.getText().toString();
            LoginReqRepo loginReqRepo = new LoginReqRepo();
            loginReqRepo.setLoginId(user);
            // Only the MD5 of the password goes into the request. The MAC value comes from shared
            // preferences under sha_mac, with an empty default.
            loginReqRepo.setPassword(MD5.set(etPasswd.getText().toString()));
            loginReqRepo.setIMEI(MyApplication.getImei());
            loginReqRepo.setWifiMac(SharedPreUtil.getStringValue(mContext, "sha_mac", ""));

            ApiManager.getService().getLogin(loginReqRepo).enqueue(new LoginResponseCallback(this));
        }
    }

    /**
     * Used for ids returned by other screens; the presenter performs the fetch.
     */
    private void loadUserInfoById(String userId) {
        presenter.loadUserInfo(userId);
        
    }



    @Override
    public void loadUserInfo(UserInfoRevRepo.UserAccountBean bean) {
        // Stores the account and its id app-wide before building the result.
        MyApplication.setUserAccount(bean);
        MyApplication.setUserId(bean.getId());
        LoadingUIHelper.hideDialogForLoading();
        Intent intent = new Intent();
        intent.putExtra("MineFragment_USER_ID", bean.getId());
        intent.putExtra("MineFragment_USER_NAME", bean.getNickName());
        intent.putExtra("MineFragment_USER_HEADURL", bean.getHeadPortrait());
        // The result is set before finish so the launching screen receives the id, nickname and
        // head-portrait URL under the MineFragment keys.
        setResult(RESULT_OK, intent);
        // An empty phone also starts BindPhoneAty with the user id; this screen still finishes
        // right after.
        if (TextUtils.isEmpty(bean.getPhone())) {
            BindPhoneAty.startAty(mContext, bean.getId());
        }
        if (INPUTMETHOD) {
            INPUTMETHOD = false;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in initData, so it is null-checked here.
        if (presenter !=null){
            presenter.onDestory();
        }

        hideLoading();
        super.onDestroy();
    }

    /**
     * Returns true only when both fields exist and hold text. For example, user abc with an empty
     * password gives false.
     */
    private boolean bindTitleViews() {
        return etUser != null
                && !TextUtils.isEmpty(etUser.getText())
                && etPasswd != null
                && !TextUtils.isEmpty(etPasswd.getText());
    }

    /**
     * These static accessors expose private fields and methods to other classes. loadUserInfo(a,
     * id) goes through the presenter, unlike the bean overload.
     */
    public static UMShareAPI getShareApi(LoginAty a) { return a.shareApi; }

    public static String getTag(LoginAty a) { return a.tag; }

    public static Context getAppContext(LoginAty a) { return a.getApplicationContext(); }

    public static Context getContext(LoginAty a) { return a.mContext; }

    public static void setSoftInputRequested(LoginAty a, boolean requested) { a.INPUTMETHOD = requested; }

    public static void loadUserInfo(LoginAty a, String userId) { a.loadUserInfoById(userId); }

    public static boolean isInputComplete(LoginAty a) { return a.bindTitleViews(); }

    public static void startAty(Context context) {
        Intent intent = new Intent(context, LoginAty.class);
        context.startActivity(intent);
    }

    /**
     * The value named resultCode is passed as the request code; the result comes back to this
     * activity's onActivityResult.
     */
    public static void startAtyForResult(Activity context, int resultCode) {
        Intent intent = new Intent(context, LoginAty.class);
        context.startActivityForResult(intent, resultCode);
    }

    /**
     * Started from the fragment, so the result is delivered to the fragment's onActivityResult.
     */
    public static void startAtyForResult(Fragment context, int resultCode) {
        Intent intent = new Intent(context.getActivity(), LoginAty.class);
        context.startActivityForResult(intent, resultCode);
    }

    @OnClick({R.id.iv_login_qq, R.id.iv_login_wechat, R.id.iv_login_weibo, R.id.iv_login_closed,
            R.id.tv_register, R.id.tv_login_connot, R.id.iv_login_clear})
    public void onClick(View view) {
        SHARE_MEDIA platform = null;
        // Registration uses request code 123, which onActivityResult handles. The tv_login_connot
        // screen uses 125, which is only forwarded to the share API.
        switch (view.getId()) {
            case R.id.iv_login_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.iv_login_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.iv_login_weibo:
                platform = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_register:
                Intent intent = new Intent(mContext, RegisterAty.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.tv_login_connot:
                Intent intent1 = new Intent(mContext, UpdatePasswdAty.class);
                startActivityForResult(intent1, 125);
                break;
            case R.id.iv_login_clear:
                etPasswd.setText("");
                break;
            case R.id.iv_login_closed:
                // Closing toggles the keyboard back when the flag asked for it, then finishes
                // without setting a result.
                if (INPUTMETHOD) {
                    INPUTMETHOD = false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
                finish();
                break;
        }
        // only the social login buttons start an authorization
        if (platform != null) {
            shareApi.doOauthVerify(LoginAty.this, platform, authListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API first, which the social SDK needs to complete
        // authorizations started in onClick.
        shareApi.onActivityResult(requestCode, resultCode, data);
        // Register
        if (requestCode == 123 || requestCode == 124) {
            // Codes 123 and 124 are treated alike: a returned MineFragment_USER_ID triggers a
            // user-info load by that id.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("MineFragment_USER_ID"))
                    loadUserInfoById(bundle.getString("MineFragment_USER_ID"));
            }
        }
    }
}
