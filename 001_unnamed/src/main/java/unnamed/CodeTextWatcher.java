/*
 * Passes UpdatePasswdAty a flag after each edit of its code field, true while the field holds any
 * text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;

/**
 * Enables the modify button only while a code is typed.
 */
public class CodeTextWatcher implements TextWatcher {
    final UpdatePasswdAty activity;

    public CodeTextWatcher(UpdatePasswdAty a) {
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
        // Null or empty text gives false; for example, one typed digit gives true.
        activity.setClickEnable(s != null && s.length() != 0);
    }
}
