/*
 * Forwards a debounced click to ModifyPetNameAty.onclick, like the other ModifyPetName listeners;
 * the binder is held as a field and not read when a click arrives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty$$ViewBinder;

public class ModifyPetNameDebounceClickListenerAlt extends DebouncingOnClickListener{
    final ModifyPetNameAty$$ViewBinder binder;
    final ModifyPetNameAty target;

    public ModifyPetNameDebounceClickListenerAlt(ModifyPetNameAty$$ViewBinder binder, ModifyPetNameAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    /**
     * The activity's onclick gets the clicked view and must work out from it which control fired.
     */
    @Override
    public void doClick(View view) {
        target.onclick(view);
    }
}
