/*
 * Runs the first registration step: the user enters a phone number, asks for a code, enters it and
 * moves on to password setup. initData builds a presenter that calls back into this activity
 * through RegisterViewI, and wires text watchers. Button clicks go to the presenter, and its
 * results come back in getCodeResult and codeLoginResult, which show toasts. On a successful code
 * login they open SetPasswdAty for a result. When that screen returns the user id, this activity
 * hands the same intent back to its own caller and closes.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.First;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Register.Second.SetPasswdAty;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.ErrorEnum;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.TimeCountCode;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_register_aty)
public class RegisterAty extends RegisterMvp {
    @Bind(R.id.et_user)
    EditText mEtUser;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    RegisterPresenterImp registerPresenter;

    private TimeCountCode countCodeTimer;


    @Override
    protected void initData() {
        super.initData();

        // Created with 60000, 1000 and the get-code button; it is started on each get-code click
        // and cancelled in onDestroy.
        countCodeTimer = new TimeCountCode(60000L, 1000L, mBtnGetCode);
        // The presenter keeps this activity as its RegisterViewI and reports every step back
        // through it.
        registerPresenter = new RegisterPresenterImp(this);


        mEtUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                registerPresenter.isValidCode(s.toString());
            }
        });


        // Keeps next disabled while the code field is empty: typing '1' enables it, and deleting
        // back to '' disables it again.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setClickEnable(s != null && s.length() != 0);
            }
        });
    }


    @Override
    public void setSendCodeEnable(boolean enable) {
        mBtnGetCode.setEnabled(enable);
    }

    @Override
    public void setClickEnable(boolean enable) {
        mBtnNext.setEnabled(enable);
    }

    /**
     * On success this shows the fixed success toast; otherwise the response's error code is turned
     * into an ErrorEnum constant, and that constant's text is shown.
     */
    @Override
    public void getCodeResult(GetCodeRevRepo repo) {
        if (repo.isSuccess()) {
            showSendCodeSuccess();
        } else {
            showSendCodeFail(ErrorEnum.valueOf(repo.getErrCode()).toString());
        }
    }

    /**
     * On success, SetPasswdAty opens with RESULT_CODE_SETPASSWD as the request code and the
     * response's user id, which that screen requires in its extras.
     */
    @Override
    public void codeLoginResult(CodeLoginRevRepo repo) {
        if (repo.isSuccess()) {
            showRegisterSuccess();
            SetPasswdAty.startAtyForResult((Activity) mContext, RegisterMvp.RESULT_CODE_SETPASSWD, repo.getUserId());
        } else {
            showRegisterFail(ErrorEnum.valueOf(repo.getErrCode()).toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the password screen that carries data is forwarded. The key check
        // matches the extra SetPasswdAty puts in its result, so this activity's caller receives
        // that same intent.
        if (requestCode == RESULT_CODE_SETPASSWD && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MineFragment_USER_ID")) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Both branches read the field text at click time. For get-code, the timer starts before the
     * presenter sends the number, which is not checked here.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                countCodeTimer.start();
                registerPresenter.sendCode(mEtUser.getText().toString());
                break;
            case R.id.btn_next:
                registerPresenter.codeLogin(mEtUser.getText().toString(), mEtCode.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer started by clicks when the activity is destroyed.
        countCodeTimer.cancel();
    }

    @Override
    public String getTitleStr() {
        return "注册";
    }

    /**
     * Uses startActivity, so a result set by this screen in onActivityResult is not delivered to a
     * caller that opened it this way.
     */
    public static void startAty(Context context) {
        Intent intent = new Intent(context, RegisterAty.class);
        context.startActivity(intent);
    }
}
