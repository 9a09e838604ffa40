/*
 * Password-change screen that collects user, code, a new password and its repeat, and validates
 * them. On success it stores user, password and code in the inherited mDatas map; the get-code
 * button just fills in a fixed literal.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

@BindLayout(R.layout.f_modify_passwd)
public class ModifyPasswdAty extends BaseAty {
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_passwd)
    EditText etPasswd;
    @Bind(R.id.et_repasswd)
    EditText etRepasswd;
    private final String userKey = "user";
    private final String passwordKey = "password";
    private final String codeKey = "code";
    @Override
    public void initData() {
        super.initData();

    }

    /**
     * Both buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_get_code:
                etCode.setText("1234");
                break;
            case R.id.btn_bind:
                bindTitleViews();
                break;
        }
    }

    private void bindTitleViews() {
        if (onViewReady()) {
            // validated input is kept in mDatas; no request is sent yet
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows a toast and
     * returns false with mDatas untouched.
     */
    private boolean onViewReady() {
        boolean flag = false;
        if (TextUtils.isEmpty(etUser.getText())) {
            ToastUtil.showToast(mContext, "user cann't be null");
        } else if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.showToast(mContext, "code cann't be null");
        } else if (TextUtils.isEmpty(etPasswd.getText())) {
            ToastUtil.showToast(mContext, "password cann't be null");
        } else if (!etPasswd.getText().toString().equals(etRepasswd.getText().toString())) {
            ToastUtil.showToast(mContext, "password is Inconsistent");
        } else {
            mDatas.put(userKey, etUser.getText().toString());
            mDatas.put(passwordKey, etPasswd.getText().toString());
            mDatas.put(codeKey, etCode.getText().toString());
            flag = true;
        }
        return flag;
    }
}
