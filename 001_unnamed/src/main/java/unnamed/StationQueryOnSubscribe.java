package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Queries stations matching the keyword
 * via StaticStationsManager.selectedStation(keyword).
 * If results are found, emits them; otherwise emits an
 * empty list. Always calls onCompleted() and closes
 * the manager's helper.
 */
public class StationQueryOnSubscribe implements Observable.OnSubscribe {

    final SearchModelImp searchModel;
    final Context        context;
    final String         keyword;

    public StationQueryOnSubscribe(SearchModelImp searchModel,
                                   Context context,
                                   String keyword) {
        this.searchModel = searchModel;
        this.context     = context;
        this.keyword     = keyword;
    }

    @Override
    public void call(Object subscriber) {
        queryLocalStations((Subscriber) subscriber);
    }

    /**
     * Queries the local station database for bus stations
     * matching the search keyword. Emits matching stations
     * or an empty list if none found.
     *
     * @param subscriber the RxJava subscriber to deliver results to
     */
    @SuppressWarnings("unchecked")
    public void queryLocalStations(Subscriber<? super List<AutoItem>> subscriber) {

        // A fresh manager is opened per subscription and closed only after onCompleted; if
        // selectedStation throws, closeHelper is never reached.
        StaticStationsManager manager = new StaticStationsManager(context);
        List<AutoItem> stations = manager.selectedStation(keyword);

        // A null result becomes an empty list, so subscribers always get exactly one non-null list
        // before completion.
        if (null != stations) {
            subscriber.onNext(stations);
        } else {
            subscriber.onNext(new ArrayList<AutoItem>());
        }

        // Completion goes out before the helper closes, so downstream onCompleted work runs while
        // the database helper is still open.
        subscriber.onCompleted();
        manager.closeHelper();
    }

}
