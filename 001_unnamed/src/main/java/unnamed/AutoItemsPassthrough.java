/*
 * Wraps an already built list of auto items in a one-item RxJava Observable, so it can act as a
 * flatMap step that passes the list on unchanged.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class AutoItemsPassthrough implements Func1<List<AutoItem>, Observable<List<AutoItem>>> {

    @Override
    public Observable<List<AutoItem>> call(List<AutoItem> autoItems) {
        return passAutoItems(autoItems);
    }

    public Observable<List<AutoItem>> passAutoItems(List<AutoItem> autoItems) {
        return Observable.just(autoItems);
    }
}
