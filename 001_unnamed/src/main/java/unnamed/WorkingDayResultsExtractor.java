/*
 * Unwraps the working-day list from a response, returning null when the response is missing or its
 * status is false, and otherwise returning its results as given.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.WorkingDayRepo;

import java.util.List;

import rx.functions.Func1;

public final class WorkingDayResultsExtractor implements Func1<BaseRevRepo<List<WorkingDayRepo>>, List<WorkingDayRepo>> {

    @Override
    public List<WorkingDayRepo> call(BaseRevRepo<List<WorkingDayRepo>> listBaseRevRepo) {

        if (listBaseRevRepo == null || !listBaseRevRepo.getStatus()) {
            return null;
        }

        return listBaseRevRepo.getResults();
    }
}
