/*
 * Receives the search chain's line list as a raw Object, casts it, and drives the search view
 * through the presenter's static view accessor. onCompleted does nothing, because the whole result
 * arrives in onNext.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchPresentImp;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

import rx.Subscriber;

/**
 * Shows the lines found for the query; an empty result or an error hides the line section.
 */
public class LineSearchSubscriber extends Subscriber {
    final SearchPresentImp presenter;
    /**
     * Kept only to be passed to loadLine together with the results.
     */
    final String query;

    public LineSearchSubscriber(SearchPresentImp presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public void onNext(Object o) {
        List<Line> lines = (List<Line>) o;
        // A null list is treated like an empty one.
        if (lines != null && lines.size() > 0) {
            SearchPresentImp.getView(presenter).loadLine(lines, query);
            SearchPresentImp.getView(presenter).setLineVisiable(true);
        } else {
            SearchPresentImp.getView(presenter).setLineVisiable(false);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // After the trace is printed the section is hidden, so a failed search leaves no earlier
        // results on show.
        e.printStackTrace();
        SearchPresentImp.getView(presenter).setLineVisiable(false);
    }
}
