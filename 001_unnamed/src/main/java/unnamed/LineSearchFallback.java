package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Receives a list of lines; if the list is null or empty,
 * falls back to ApiManageDoudou.getSearchLines(keyword).
 * Otherwise passes the results through as an Observable.just().
 */
public class LineSearchFallback implements Func1 {

    final SearchModelImp searchModel;
    final String         keyword;

    public LineSearchFallback(SearchModelImp searchModel, String keyword) {
        this.searchModel = searchModel;
        this.keyword     = keyword;
    }

    @Override
    public Object call(Object o) {
        return fallbackToNetwork((List<Line>) o);
    }

    /**
     * If the given lines are empty or null, queries
     * ApiManageDoudou. Otherwise wraps and returns them.
     *
     * @param lines the list of lines
     * @return an Observable emitting either the API results or the given lines
     */
    public Observable<List<Line>> fallbackToNetwork(List<Line> lines) {

        // Null and empty both count as "nothing local", so the network search runs whenever the
        // local lookup found no lines.
        if (null == lines || lines.isEmpty()) {
            return ApiManageDoudou.getSearchLines(keyword);
        }

        // Non-empty local results skip the network entirely; the same list instance is emitted
        // unchanged.
        return Observable.just(lines);
    }

}
