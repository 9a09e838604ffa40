/*
 * Debounced click listener that passes the clicked view on to LoginAty.onClick(View), letting the
 * activity branch on which view fired; the base class drops rapid repeat clicks first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyClickListener5 extends DebouncingOnClickListener {

    final LoginAty$$ViewBinder binder;
    final LoginAty loginAty;

    public LoginAtyClickListener5(final LoginAty$$ViewBinder b, final LoginAty l) {
        binder = b;
        loginAty = l;
    }

    @Override
    public void doClick(final View view) {
        loginAty.onClick(view);
    }
}
