/*
 * Variant of the code-login screen that calls the API directly instead of going through a
 * presenter. Each tap first checks the text fields; if one is empty it shows a toast and stops.
 * Otherwise it builds a request object and calls ApiManager's service. The request runs on the io
 * scheduler, and its result is delivered on the main thread to a subscriber built with this
 * activity. The public buttons and the static context accessors let code outside the class reach
 * them.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CodeLoginBackUpPhoneTextWatcher;
import unnamed.CodeLoginBackUpCodeTextWatcher;
import unnamed.GetCodeSubscriber;
import unnamed.CodeLoginSubscriber;

@BindLayout(R.layout.f_code_login_aty)
public class CodeLoginAtyBackUp extends BaseAty {

    @Bind(R.id.et_user)
    EditText mEtPhone;

    @Bind(R.id.btn_get_code)
    public Button mBtnGetCode;

    @Bind(R.id.et_code)
    EditText mEtCode;

    @Bind(R.id.btn_login)
    public Button mBtnLogin;

    // Give outside helper classes access to the activity's context
    public static Context firstContextAccess(CodeLoginAtyBackUp up) {
        return up.mContext;
    }

    /**
     * Same body as `firstContextAccess`: it returns the given activity's `mContext`.
     */
    public static Context secondContextAccess(CodeLoginAtyBackUp up) {
        return up.mContext;
    }

    /**
     * A third accessor with an identical body that returns `mContext`.
     */
    public static Context thirdContextAccess(CodeLoginAtyBackUp up) {
        return up.mContext;
    }

    @Override
    protected void initData() {
        super.initData();

        mEtPhone.addTextChangedListener(new CodeLoginBackUpPhoneTextWatcher(this));

        mEtCode.addTextChangedListener(new CodeLoginBackUpCodeTextWatcher(this));
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onClick(View view) {
        // A get-code tap runs only `requestCode`, and a login tap runs only `requestCodeLogin`.
        switch (view.getId()) {
            case R.id.btn_get_code: {
                requestCode();
                break;
            }
            case R.id.btn_login: {
                requestCodeLogin();
                break;
            }
        }
    }

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CodeLoginAtyBackUp.class));
    }

    private void requestCode() {
        // `TextUtils.isEmpty` rejects only null or zero-length text, so a phone entered as "  "
        // passes this check and is sent as two spaces.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.showToast(mContext, "手机号码不能为空");
            return;
        }
        String phone = mEtPhone.getText().toString();

        GetCodeReqRepo req = new GetCodeReqRepo();
        req.setPhone(phone);

        // `subscribeOn(io)` keeps the network call off the main thread, and
        // `observeOn(mainThread)` makes the subscriber run where it can touch views and show
        // toasts.
        ApiManager.getService().getCode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCodeSubscriber(this));
    }

    private void requestCodeLogin() {
        // The phone is checked first, so when both fields are empty only the phone-number toast
        // appears.
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastUtil.showToast(mContext, "手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtil.showToast(mContext, "验证码不能为空");
            return;
        }
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();

        CodeLoginReqRepo loginReq = new CodeLoginReqRepo();
        loginReq.setPhone(phone);
        loginReq.setCode(code);

        // Uses the same thread setup as `requestCode`: the call runs on io and the result is
        // delivered on the main thread.
        ApiManager.getService().codeLogin(loginReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeLoginSubscriber(this));

    }

}
