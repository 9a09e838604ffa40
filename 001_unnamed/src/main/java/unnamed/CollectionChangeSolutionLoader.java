/*
 * For each collected change, fetches its saved solutions by start and end name and maps the list
 * into a change record.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.CollectionChange;

import rx.Observable;
import rx.functions.Func1;

public final class CollectionChangeSolutionLoader implements Func1<CollectionChange, Observable<CollectChangeRepo>> {
    final Context context;

    public CollectionChangeSolutionLoader(Context context) {
        this.context = context;
    }

    @Override
    public Observable<CollectChangeRepo> call(CollectionChange collectionChange) {

        // The change itself goes to the mapper, so the record keeps the same names that were used
        // for the lookup.
        return ObsUtils.getSolution(context,collectionChange.startName,collectionChange.endName)
                .map(new CollectSolutionListMapper(this,collectionChange));
    }
}
