/*
 * Debounced click listener that forwards each accepted click, with the clicked view, to
 * UpdatePasswdAty.onClick; the butterknife base class drops clicks that come too soon after the
 * previous one.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;
import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty$$ViewBinder;

public class UpdatePasswdClickListener2 extends DebouncingOnClickListener {

    final UpdatePasswdAty$$ViewBinder binder;
    final UpdatePasswdAty updatePasswdAty;

    public UpdatePasswdClickListener2(final UpdatePasswdAty$$ViewBinder b, final UpdatePasswdAty l) {
        binder = b;
        updatePasswdAty = l;
    }

    @Override
    public void doClick(final View view) {
        updatePasswdAty.onClick(view);
    }
}
