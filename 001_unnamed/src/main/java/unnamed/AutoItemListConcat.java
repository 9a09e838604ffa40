/*
 * Joins two item lists in a two-argument RxJava step by appending the second list to the first.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.functions.Func2;

public final class AutoItemListConcat implements Func2<List<AutoItem>, List<AutoItem>, List<AutoItem>> {

    @Override
    public List<AutoItem> call(List<AutoItem> autoItems, List<AutoItem> autoItems1) {
        return concatItems(autoItems, autoItems1);
    }

    public List<AutoItem> concatItems(List<AutoItem> autoItems1, List<AutoItem> autoItems2) {
        // The first list is changed in place and returned as the result, and the second list stays
        // as it was. For example, sizes 4 and 1 give 5 items.
        autoItems1.addAll(autoItems2);
        return autoItems1;
    }

}
