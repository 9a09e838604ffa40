package unnamed;

import android.text.InputType;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;

/**
 * Switches the password field between masked text and unmasked input, depending on the checkbox
 * state.
 */
public class PasswordVisibilityToggleListener implements View.OnClickListener {

    final LoginAty loginAty;

    public PasswordVisibilityToggleListener(final LoginAty a) {
        loginAty = a;
    }

    @Override
    public void onClick(final View v) {
        if (loginAty.mIvLoginPw.isChecked()) {
            // A visible-password text type shows the typed characters and keeps the text input
            // class on the field.
            loginAty.etPasswd.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            loginAty.etPasswd.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

    }
}
