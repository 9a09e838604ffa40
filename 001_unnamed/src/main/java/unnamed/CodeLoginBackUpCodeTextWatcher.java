/*
 * Drives CodeLoginAtyBackUp's login button directly from the code field, setting its enabled state
 * after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;

/**
 * Enables the login button only while a code is typed.
 */
public class CodeLoginBackUpCodeTextWatcher implements TextWatcher {
    final CodeLoginAtyBackUp activity;

    public CodeLoginBackUpCodeTextWatcher(CodeLoginAtyBackUp a) {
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
        // Writes the activity's mBtnLogin field, so the button must be bound before the first edit
        // arrives; null or empty text disables it.
        activity.mBtnLogin.setEnabled(s != null && s.length() != 0);
    }
}
