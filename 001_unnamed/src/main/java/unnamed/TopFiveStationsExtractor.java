/*
 * Unwraps stations from a successful reply and keeps only the first five, returning a new empty
 * list for a null or failed reply.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class TopFiveStationsExtractor implements Func1<BaseRevResult<List<Station>>, List<Station>> {
    @Override
    public List<Station> call(BaseRevResult<List<Station>> repo) {
        return takeFirstFive(repo);
    }

    public List<Station> takeFirstFive(BaseRevResult<List<Station>> repo) {
        List<Station> ret;
        if (repo != null && repo.isSuccess()) {
            ret = new ArrayList<>();
            int i = 0;
            for (Station staticStaion : repo.getResult()) {
                // i counts every station, so the loop runs past the fifth but adds nothing more;
                // eight stations give the first five, and three give all three.
                if (i++ < 5) {
                    ret.add(staticStaion);
                }
            }
        } else {
            ret = new ArrayList<>();
        }
        return ret;
    }
}
