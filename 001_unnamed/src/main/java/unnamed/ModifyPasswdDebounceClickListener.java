/*
 * Passes clicks bound for a ModifyPasswdAty to the activity's onClick, once the debouncing base
 * class accepts them; repeated clicks it rejects never reach the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty$$ViewBinder;

public class ModifyPasswdDebounceClickListener extends DebouncingOnClickListener{
    final ModifyPasswdAty$$ViewBinder binder;
    final ModifyPasswdAty target;

    public ModifyPasswdDebounceClickListener(ModifyPasswdAty$$ViewBinder binder, ModifyPasswdAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    /**
     * Called only for clicks the base class lets through; the activity decides the action from the
     * view.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
