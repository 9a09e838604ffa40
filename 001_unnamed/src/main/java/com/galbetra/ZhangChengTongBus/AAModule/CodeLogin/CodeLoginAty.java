/*
 * Activity for logging in with a phone number and a verification code, acting as the view half of
 * a presenter and model split. `initData` creates a CodeLoginPresenterImp and attaches text
 * watchers to both inputs. Button taps pass the raw field text to the presenter, which reports
 * back through `setSendCodeEnable`, `setClickEnable`, `getCodeResult` and `codeLoginResult`. After
 * a successful login the user id is handed to the caller as an activity result and the screen
 * closes.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.ErrorEnum;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;

import unnamed.CodeLoginAtyUserTextWatcher;
import unnamed.CodeLoginAtyCodeTextWatcher;

@BindLayout(R.layout.f_code_login_aty)
public class CodeLoginAty extends CodeLoginMvp {

    @Bind(R.id.et_user)
    EditText mEtUser;

    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;

    @Bind(R.id.et_code)
    EditText mEtCode;

    @Bind(R.id.btn_login)
    Button mBtnLogin;

    CodeLoginPresenterImp presenter;

    @Override
    protected void initData() {
        super.initData();

        // `onClick` uses the presenter, so it must be created here before any button tap is
        // handled.
        presenter = new CodeLoginPresenterImp(this);

        mEtUser.addTextChangedListener(new CodeLoginAtyUserTextWatcher(this));

        mEtCode.addTextChangedListener(new CodeLoginAtyCodeTextWatcher(this));
    }

    @Override
    public void setSendCodeEnable(boolean is) {
        mBtnGetCode.setEnabled(is);
    }

    @Override
    public void setClickEnable(boolean is) {
        mBtnLogin.setEnabled(is);
    }

    @Override
    public void getCodeResult(GetCodeRevRepo result) {
        if (result.isSuccess()) {
            showSendCodeSuccess();
        } else {
            // The raw error code is mapped through ErrorEnum, and that constant's string form is
            // what the toast shows.
            showSendCodeFail(ErrorEnum.valueOf(result.getErrCode()).toString());
        }
    }

    @Override
    public void codeLoginResult(CodeLoginRevRepo result) {
        if (result.isSuccess()) {
            showCodeLoginSuccess();
            // The success toast is shown before `returnUserId` finishes the activity.
            returnUserId(result.getUserId());
        } else {
            showCodeLoginFail(ErrorEnum.valueOf(result.getErrCode()).toString());
        }
    }

    /**
     * Puts the id under the key "MineFragment_USER_ID", sets RESULT_OK and finishes, so the screen
     * that opened this one can read the id from its result.
     */
    private void returnUserId(String userId){
        Intent intent = new Intent();
        intent.putExtra("MineFragment_USER_ID",userId);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onClick(View view) {
        // Only the two buttons named in `@OnClick` reach this switch; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_get_code:{
                presenter.sendCode(mEtUser.getText().toString());
                break;
            }
            case R.id.btn_login:{
                presenter.codeLogin(mEtUser.getText().toString(),mEtCode.getText().toString());
                break;
            }
        }
    }

    @Override
    public String getTitleStr(){
        return "验证码登录";
    }

    /**
     * Uses plain `startActivity`, so the result set by `returnUserId` reaches a caller only if
     * that caller starts this activity for a result itself.
     */
    public static void startAty(Context context) {
        context.startActivity(new Intent(context,CodeLoginAty.class));
    }


}
