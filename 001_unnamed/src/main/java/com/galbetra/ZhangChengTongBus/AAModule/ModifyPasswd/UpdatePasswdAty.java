/*
 * Password change screen: the user enters a phone number, asks the server for a code, then enters
 * the code and the new password twice. Clicks go to UpdatePasswdPresenterImp, which validates the
 * input and calls the server. Results come back through getCodeResult and updatePasswd, which show
 * the toasts from UpdatePasswdMvp. initData sets up text watchers on the phone and code fields and
 * a TimeCountCode tied to the code button. The timer starts on each code request and is cancelled
 * in onDestroy.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.ErrorEnum;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.TimeCountCode;
import com.galbetra.app.bus.R;

import unnamed.UserTextWatcher;
import unnamed.CodeTextWatcher;

@BindLayout(R.layout.f_modify_passwd)
public class UpdatePasswdAty extends UpdatePasswdMvp {

    UpdatePasswdPresenterImp presenter;

    @Bind(R.id.et_user)
    EditText mEtUser;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_bind)
    Button mBtnModify;
    @Bind(R.id.et_passwd)
    EditText mEtPasswd;
    @Bind(R.id.et_repasswd)
    EditText mEtRepasswd;

    private TimeCountCode timeCount;

    public static void startAty(Context mContext) {
        Intent mIntent = new Intent(mContext, UpdatePasswdAty.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initData() {
        super.initData();
        // mBtnGetCode must already be bound when initData runs, because the timer receives it at
        // construction.
        timeCount = new TimeCountCode(60000L, 1000, mBtnGetCode);

        presenter = new UpdatePasswdPresenterImp(this);
        mEtUser.addTextChangedListener(new UserTextWatcher(this));

        mEtCode.addTextChangedListener(new CodeTextWatcher(this));
    }

    @Override
    public void setSendCodeEnable(boolean enable) {
        mBtnGetCode.setEnabled(enable);
    }

    @Override
    public void setClickEnable(boolean enable) {
        mBtnModify.setEnabled(enable);
    }

    @Override
    public void getCodeResult(GetCodeRevRepo getCodeRevRepo) {
        if (getCodeRevRepo.isSuccess()) {
            showSendCodeSuccess();
        } else {
            // ErrorEnum.valueOf needs the error code to match a constant's name exactly; otherwise
            // it throws IllegalArgumentException, or NullPointerException for null. The constant's
            // toString becomes the toast text.
            showSendCodeFail(ErrorEnum.valueOf(getCodeRevRepo.getErrCode()).toString());
        }
    }

    @Override
    public void updatePasswd(UpdatePasswordRevRepo updatePasswordRevRepo) {
        if (updatePasswordRevRepo.isSuccess()) {
            showUpdatePasswdSuccess();
            // finish runs only on success; after a failure the screen stays open with its fields
            // still filled in.
            finish();
        } else {
            showUpdatePasswdFail(ErrorEnum.valueOf(updatePasswordRevRepo.getErrCode()).toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer used for code requests is cancelled when the screen is destroyed.
        timeCount.cancel();
    }

    @Override
    public String getTitleStr() {
        return "修改密码";
    }

    @OnClick({R.id.btn_get_code, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The timer starts before the request is sent, whatever the outcome; sendCode
                // itself disables the code button.
                timeCount.start();
                presenter.sendCode(mEtUser.getText().toString());
                break;
            case R.id.btn_bind:
                presenter.updatePasswd(mEtUser.getText().toString(), mEtCode.getText().toString(), mEtPasswd.getText().toString(), mEtRepasswd.getText().toString());
                break;
        }
    }
}
