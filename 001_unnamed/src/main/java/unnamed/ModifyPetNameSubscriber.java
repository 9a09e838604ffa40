/*
 * Takes each emitted string and saves it as the pet name on the given ModifyPetNameAty, skipping
 * values that are empty.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;

public class ModifyPetNameSubscriber extends MySubscriber{
    final ModifyPetNameAty target;
    public ModifyPetNameSubscriber(ModifyPetNameAty target) {
        this.target = target;
    }

    /**
     * The cast requires every emitted item to be a String or null; any other type throws
     * ClassCastException.
     */
    @Override
    public void onNext(Object o) {
        savePetName((String) o);
    }

    public void savePetName(String rev) {
        // TextUtils.isEmpty is true for both null and "", so neither of these calls the save.
        if (!TextUtils.isEmpty(rev)) {
            ModifyPetNameAty.savePetName(target, rev);
        }
    }
}
