package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchPresentImp;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import java.util.List;

import rx.Subscriber;

/**
 * Subscriber that renders the history list into the view.
 * On success: loads history items and shows the history section.
 * On empty result: shows the empty state if keyword is blank,
 * and hides the history section.
 * On error: hides the history section and prints the stack trace.
 */
public class HistorySubscriber extends Subscriber {

    final SearchPresentImp presenter;
    final String keyword;

    public HistorySubscriber(SearchPresentImp presenter, String keyword) {
        super();
        this.presenter = presenter;
        this.keyword   = keyword;
    }

    @Override
    public void onNext(Object o) {
        handleHistory((List<HistoryRepo>) o);
    }

    @Override
    public void onCompleted() {
        // nothing to do
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        SearchPresentImp.getView(presenter).setHistoryVisiable(false);
    }

    /**
     * Handles the query result: loads history if non-empty,
     * shows empty state if keyword is blank, and makes
     * the history section visible or invisible accordingly.
     *
     * @param history the list of history items to display
     */
    public void handleHistory(List<HistoryRepo> history) {

        // A null list throws here; only a non-empty list shows history and hides the empty state.
        if (!history.isEmpty()) {
            SearchPresentImp.getView(presenter).loadHistory(history);
            SearchPresentImp.getView(presenter).setHistoryVisiable(true);
            SearchPresentImp.getView(presenter).setEmptyVisiable(false);
        } else {
            // The empty state appears only when no keyword was typed; with a keyword, an empty
            // history just hides the section.
            if (TextUtils.isEmpty(keyword)) {
                SearchPresentImp.getView(presenter).setEmptyVisiable(true);
            }
            // Hidden in both empty cases, whatever the keyword.
            SearchPresentImp.getView(presenter).setHistoryVisiable(false);
        }

    }

}
