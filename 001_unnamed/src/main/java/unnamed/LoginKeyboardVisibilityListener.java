/*
 * Runs on every global layout pass of the login screen and records on the LoginAty whether the
 * soft keyboard seems to be shown, judged by how much of the root view's height lies outside the
 * visible window frame.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;

public class LoginKeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoginAty loginAty;
    final View rootView;

    public LoginKeyboardVisibilityListener(final LoginAty a, final View v) {
        loginAty = a;
        rootView = v;
    }

    @Override
    public void onGlobalLayout() {
        // Approximate determination of soft keyboard visibility.
        Rect r = new android.graphics.Rect();

        rootView.getWindowVisibleDisplayFrame(r);
        // Root height minus visible frame height; for example 1920 - 1080 = 840 counts as shown,
        // while 1920 - 1860 = 60 counts as hidden.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        if (heightDiff < 200) { // if more than 200 pixels, its probably a keyboard...
            LoginAty.setSoftInputRequested(loginAty, false);
            Log.i(LoginAty.getTag(loginAty), "onGlobalLayout: hide");
        } else {
            LoginAty.setSoftInputRequested(loginAty, true);
            Log.i(LoginAty.getTag(loginAty), "onGlobalLayout: display");
        }
        com.umeng.socialize.utils.Log.d("Keyboard Size", "Size: "+heightDiff);
    }

}
