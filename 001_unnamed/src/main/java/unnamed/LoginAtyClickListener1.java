/*
 * Debounced click listener that forwards each accepted click to LoginAty's no-argument onClick, so
 * the activity is not told which view was tapped; the base class filters rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyClickListener1 extends DebouncingOnClickListener {

    final LoginAty$$ViewBinder binder;
    final LoginAty loginAty;

    public LoginAtyClickListener1(final LoginAty$$ViewBinder b, final LoginAty l) {
        binder = b;
        loginAty = l;
    }

    @Override
    public void doClick(final View view) {
        loginAty.onClick();
    }
}
