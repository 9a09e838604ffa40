/*
 * Second registration step: takes the user id passed in its intent, lets the user type a password
 * twice and submits it through SetPasswdPresenterImp. initData requires the user id extra and
 * wires watchers that toggle the login button. A click passes the id and both fields to the
 * presenter, which validates them and calls the server. A successful response ends the screen with
 * RESULT_OK and an intent holding the same id, which RegisterAty forwards to its own caller.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.Second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.Repo.Base.StatusRevRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_set_passwd)
public class SetPasswdAty extends SetPasswdMvp {

    @Bind(R.id.et_passwd)
    public EditText mEtPasswd;
    @Bind(R.id.et_repasswd)
    public EditText mEtRepasswd;
    @Bind(R.id.btn_login)
    Button mBtnLogin;

    SetPasswdPresenterImp setPasswdPresenter;
    String userId;

    @Override
    protected void initData() {
        super.initData();
        //init
        setPasswdPresenter = new SetPasswdPresenterImp(this);

        // Missing extras or a missing key throws at once. A present but empty id calls finish()
        // instead, which does not return, so the watchers below are still attached before the
        // activity closes.
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey("MineFragment_USER_ID")) {
            throw new IllegalStateException("you must call SetPasswdAty.startAty(context,mUserId)to start a activity!");
        } else {
            userId = extras.getString("MineFragment_USER_ID");
            if (TextUtils.isEmpty(userId)) {
                finish();
            }
        }

        //init
        mEtPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSetPasswdEnable(s != null && s.length() != 0);
            }
        });

        mEtRepasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSetPasswdEnable(s != null && s.length() != 0);
            }
        });
    }


    /**
     * Handles both outcomes despite its name: success shows a toast and returns the id, and
     * failure shows the server's error message.
     */
    @Override
    public void setPasswdSuccess(StatusRevRepo repo) {
        if (repo.isSuccess()) {
            showSetPasswdSuccess();
            finishWithUserId(userId);
        } else {
            showSetPasswdFail(repo.getErrMsg());
        }
    }

    /**
     * Puts the id under the same key as the incoming extra, which is the key RegisterAty checks
     * before forwarding the result.
     */
    private void finishWithUserId(String userId) {
        Intent intent = new Intent();
        intent.putExtra("MineFragment_USER_ID", userId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getTitleStr() {
        return "设置密码";
    }

    /**
     * Both starters store the id under the key initData demands; this one lets the caller receive
     * the result set by finishWithUserId.
     */
    public static void startAtyForResult(Activity context, int requestId, String userId) {
        Intent intent = new Intent(context, SetPasswdAty.class);
        intent.putExtra("MineFragment_USER_ID", userId);
        context.startActivityForResult(intent, requestId);
    }

    public static void startAty(Context context, String userId) {
        Intent intent = new Intent(context, SetPasswdAty.class);
        intent.putExtra("MineFragment_USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    public void setSetPasswdEnable(boolean enable) {
        mBtnLogin.setEnabled(enable);
    }

    @OnClick(R.id.btn_login)
    public void onClick() {
        setPasswdPresenter.setPasswd(userId, mEtPasswd.getText().toString(), mEtRepasswd.getText().toString());
    }
}
