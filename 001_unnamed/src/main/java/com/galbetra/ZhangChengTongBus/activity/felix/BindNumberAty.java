/*
 * Screen that collects a user value and a code, checks that neither is empty, and stores both in
 * the inherited mDatas map; the get-code button fills the code field with a fixed literal.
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

@BindLayout(R.layout.f_bind_number)
public class BindNumberAty extends BaseAty {
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_code)
    EditText etCode;
    private final String userKey = "user";
    private final String codeKey = "code";

    @OnClick({R.id.btn_get_code, R.id.btn_bind})
    public void onClick(View view) {
        // Both buttons are routed here and told apart by view id.
        switch (view.getId()) {
            case R.id.btn_get_code:
                etCode.setText("12345");
                break;
            case R.id.btn_bind:
                bindTitleViews();
                break;
        }
    }

    private void bindTitleViews() {
        if (onViewReady()) {
            // validated input is kept in mDatas; no bind request is sent yet
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast, returning false;
     * e.g. user "abc" with an empty code shows the code message and leaves mDatas unchanged. Only
     * when both fields are filled are they written under "user" and "code", and true is returned.
     */
    private boolean onViewReady() {
        boolean flag = false;
        if (TextUtils.isEmpty(etUser.getText())) {
            ToastUtil.showToast(mContext, "user can't be null");
        } else if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.showToast(mContext, "code can't be null");
        } else {
            mDatas.put(userKey, etUser.getText().toString());
            mDatas.put(codeKey, etCode.getText().toString());
            flag = true;
        }
        return flag;
    }
}
