package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;

/**
 * Enables the login button only while both the account and the password are filled in.
 */
public class LoginPasswdTextWatcher implements TextWatcher {
    final LoginAty loginAty;

    public LoginPasswdTextWatcher(LoginAty a) {
        loginAty = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This is re-checked after every edit, so clearing the password disables the button again.
        // LoginUserTextWatcher does the same for the account.
        loginAty.btnLogin.setEnabled(LoginAty.isInputComplete(loginAty));
    }
}
