/*
 * Forwards a debounced click to ModifyPasswdAty.onClick, like the other ModifyPasswd listener; the
 * binder passed in is stored but not used when a click arrives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty$$ViewBinder;

public class ModifyPasswdDebounceClickListenerAlt extends DebouncingOnClickListener{
    final ModifyPasswdAty$$ViewBinder binder;
    final ModifyPasswdAty target;

    public ModifyPasswdDebounceClickListenerAlt(ModifyPasswdAty$$ViewBinder binder, ModifyPasswdAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    /**
     * The activity's onClick gets the clicked view and picks the action from it.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
