/*
 * Passes clicks bound for a ModifyPetNameAty to the activity's lowercase onclick method, once
 * DebouncingOnClickListener accepts them; repeated clicks it rejects never arrive.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty$$ViewBinder;

public class ModifyPetNameDebounceClickListener extends DebouncingOnClickListener{
    final ModifyPetNameAty$$ViewBinder binder;
    final ModifyPetNameAty target;

    public ModifyPetNameDebounceClickListener(ModifyPetNameAty$$ViewBinder binder, ModifyPetNameAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    /**
     * Only accepted clicks reach this hook, and the activity branches on the view it is given.
     */
    @Override
    public void doClick(View view) {
        target.onclick(view);
    }
}
