/*
 * An activity that binds a phone number to a user id passed in the starting Intent. initData reads
 * the id, creates the presenter and a countdown, shows a right-hand skip action, and watches both
 * input fields so the two buttons track whether they are filled. Button clicks go to
 * presenter.getCode or presenter.bindPhone, which answer through the BindPhoneViewI callbacks. The
 * countdown started on get-code is cancelled in onDestroy.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.Repo.model.ErrorEnum;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.TimeCountCode;
import com.galbetra.app.bus.R;

import unnamed.InputTextWatcher2;
import unnamed.SkipClickListener;

@BindLayout(R.layout.activity_bind_phone)
public class BindPhoneAty extends BindPhoneMvp {
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.et_user)
    EditText mEtUser;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_bind)
    Button mBtnBind;

    /**
     * Created in initData, and used without a null check in onClick and onDestroy.
     */
    private TimeCountCode timeCount;
    private BindPhonePresenterImp presenter;
    /**
     * Set only from the USER_ID extra. If it is missing or empty, initData calls finish.
     */
    private String userId;

    // Lets listeners outside this package refresh the button states
    public static void updateButtonsOf(BindPhoneAty aty) {
        aty.updateButtons();
    }

    /**
     * The "USER_ID" key must match the one initData reads.
     */
    public static void startAty(Context context, String userId) {
        Intent intent = new Intent(context, BindPhoneAty.class);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // A countdown of 60000 ms that ticks every 1000 ms, bound to the get-code button.
        timeCount = new TimeCountCode(60000L, 1000L, mBtnGetCode);
        StatusBarUtil.setStatusBarColor(this, R.color.primaryColorDark);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("USER_ID")) {
            userId = bundle.getString("USER_ID");
        }
        // No extras, no key, or a null or empty value all lead here to finish.
        if (TextUtils.isEmpty(userId)) {
            finish();
        }
        presenter = new BindPhonePresenterImp(this);
        mTvRight.setText("跳过");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new SkipClickListener(this));
        // Sets the starting state before any typing; with both fields empty, both buttons start
        // disabled.
        updateButtons();
        // One watcher instance serves both fields.
        InputTextWatcher2 inputTextWatcher = new InputTextWatcher2(this);
        mEtUser.addTextChangedListener(inputTextWatcher);
        mEtCode.addTextChangedListener(inputTextWatcher);
    }

    private void updateButtons() {
        // Get-code needs only the phone field, while bind needs both fields. For example, a typed
        // phone with an empty code enables get-code but not bind.
        mBtnGetCode.setEnabled(!TextUtils.isEmpty(mEtUser.getText()));
        mBtnBind.setEnabled(!TextUtils.isEmpty(mEtUser.getText()) && !TextUtils.isEmpty(mEtCode.getText()));
    }
    @Override
    public void setGetCodeEnable(boolean enable) {
        mBtnGetCode.setEnabled(enable);
    }

    @Override
    public void bindPhoneCompelete(boolean isSuccess,String errorCode, String errorMsg) {
        // On failure, errorCode is looked up as an ErrorEnum constant name and that constant's
        // text is shown; errorMsg is not used.
        if (isSuccess)
            finish();
        else
            showToast(ErrorEnum.valueOf(errorCode).toString());
    }

    @Override
    public void setBindEnable(boolean enable) {
        mBtnBind.setEnabled(enable);
    }

    @Override
    public String getTitleStr() {
        return "绑定手机号码";
    }

    @OnClick({R.id.btn_get_code, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The countdown starts before the presenter validates the input, so it also runs
                // when the presenter rejects an empty phone.
                timeCount.start();
                presenter.getCode(mEtUser.getText().toString());
                break;
            case R.id.btn_bind:
                // userId is passed exactly as stored; the presenter checks that it is not empty.
                presenter.bindPhone(mEtUser.getText().toString(), userId, mEtCode.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that onClick may have started.
        timeCount.cancel();
    }
}
