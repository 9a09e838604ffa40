/*
 * An RxJava Func1 that passes the upstream string to ApiManageDoudou.getService and requests
 * change solutions between an origin and a destination. The city code and strategy are captured
 * with them in the constructor, and all four are forwarded unchanged.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.ChangeSolution;

import rx.Observable;
import rx.functions.Func1;

public final class ChangeSolutionFetcher implements Func1 {
    final String origin;
    final String destination;
    final String cityCode;
    final String strategy;

    public ChangeSolutionFetcher(String str, String str2, String str3, String str4) {
        this.origin = str;
        this.destination = str2;
        this.cityCode = str3;
        this.strategy = str4;
    }

    @Override
    public Object call(Object o) {
        return fetchChangeSolution(((String) o));
    }

    public Observable<BaseRevResult<ChangeSolution>> fetchChangeSolution(String str) {
        // Arguments go out in constructor order: origin, destination, city code, strategy. The
        // response stays wrapped in BaseRevResult for a later mapper.
        return ApiManageDoudou.getService(str).getChangeSolution(this.origin, this.destination, this.cityCode, this.strategy);
    }
}
