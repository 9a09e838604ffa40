/*
 * After each edit of CodeLoginAty's phone field, reports through setSendCodeEnable whether the
 * field holds any text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;

/**
 * Enables the get-code button only while a phone number is typed.
 */
public class CodeLoginAtyUserTextWatcher implements TextWatcher {
    final CodeLoginAty activity;

    public CodeLoginAtyUserTextWatcher(CodeLoginAty a) {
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
        // There is no length or format check: one digit is enough to give true, and null or empty
        // text gives false.
        activity.setSendCodeEnable(s != null && s.length() != 0);
    }
}
