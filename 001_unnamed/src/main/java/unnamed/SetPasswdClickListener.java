/*
 * Routes a click on a view bound for SetPasswdAty to the activity's no-argument onClick, once the
 * ButterKnife debouncing base class has dropped rapid repeat clicks. The clicked view is not
 * passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Register.Second.SetPasswdAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.Second.SetPasswdAty$$ViewBinder;

public class SetPasswdClickListener extends DebouncingOnClickListener {

    final SetPasswdAty$$ViewBinder binder;
    final SetPasswdAty activity;

    public SetPasswdClickListener(SetPasswdAty$$ViewBinder binder, SetPasswdAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
