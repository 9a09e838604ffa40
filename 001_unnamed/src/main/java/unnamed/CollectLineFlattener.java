/*
 * Rx step that turns the list of collected lines into a stream emitting each CollectLineBean in
 * list order, so later steps handle one line at a time. An empty list gives a stream that
 * completes without items.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeModelImp;
import com.galbetra.ZhangChengTongBus.adapter.onclick.CollectLineBean;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CollectLineFlattener implements Func1 {

    final CollectChangeModelImp model;

    public CollectLineFlattener(CollectChangeModelImp model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return flatten((List<CollectLineBean>) o);
    }

    public Observable<CollectLineBean> flatten(List<CollectLineBean> collections) {
        return Observable.from(collections);
    }
}
