/*
 * Pulls the line list out of a line search reply for an RxJava map step.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.Repo.model.SearchLines;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class SearchLinesExtractor implements Func1<BaseRevResult<SearchLines>, List<Line>> {
    @Override
    public List<Line> call(BaseRevResult<SearchLines> result) {
        return extractLines(result);
    }

    public List<Line> extractLines(BaseRevResult<SearchLines> result) {
        // An unsuccessful reply, a null result or a null line list all give a new empty list, so
        // the method never returns null.
        if (result.isSuccess() && result.getResult() != null && result.getResult().getLine() != null) {
            return result.getResult().getLine();
        }
        return new ArrayList<>();
    }
}
