/*
 * Sets the enabled state of CodeLoginAtyBackUp's get-code button straight from the phone field
 * after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;

/**
 * Enables the get-code button only while a phone number is typed.
 */
public class CodeLoginBackUpPhoneTextWatcher implements TextWatcher {
    final CodeLoginAtyBackUp activity;

    public CodeLoginBackUpPhoneTextWatcher(CodeLoginAtyBackUp a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // mBtnGetCode must already be bound when the first edit arrives; any single character
        // enables it, and clearing the field disables it again.
        activity.mBtnGetCode.setEnabled(s != null && s.length() != 0);
    }
}
