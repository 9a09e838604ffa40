/*
 * A third listener with the same forwarding: debounced clicks go to ModifyPetNameAty.onclick, and
 * the stored binder plays no part when a click is handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty$$ViewBinder;

public class ModifyPetNameDebounceClickListenerSecond extends DebouncingOnClickListener{
    final ModifyPetNameAty$$ViewBinder binder;
    final ModifyPetNameAty target;

    public ModifyPetNameDebounceClickListenerSecond(ModifyPetNameAty$$ViewBinder binder, ModifyPetNameAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    /**
     * The base class calls this only for clicks it accepts, and the view is passed through
     * unchanged.
     */
    @Override
    public void doClick(View view) {
        target.onclick(view);
    }
}
