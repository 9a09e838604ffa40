package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.Repo.model.SearchLines;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Extracts the lines from a line search result, giving an empty list on failure.
 */
public final class SearchLinesResultExtractor implements Func1<BaseRevResult<SearchLines>, List<Line>> {
    @Override
    public List<Line> call(BaseRevResult<SearchLines> result) {
        // A failed result maps to a new empty list; on success the result's own list is returned,
        // not a copy.
        return result.isSuccess() ? result.getResult().getLine() : new ArrayList<Line>();
    }
}
