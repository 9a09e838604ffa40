package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty;

/**
 * Refreshes the get-code and bind buttons after every edit of the phone or the code.
 */
public class InputTextWatcher2 implements TextWatcher {
    final BindPhoneAty activity;

    public InputTextWatcher2(BindPhoneAty a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs after each edit to either field, so the buttons always follow the current text.
     * The other two callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        BindPhoneAty.updateButtonsOf(activity);
    }
}
