/*
 * An Rx subscriber for the history query of HistoryPresenterImp. Each emitted list goes to the
 * view's loadHistory, and any error shows the view's network error instead.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;

import java.util.List;

import rx.Subscriber;

public class HistoryLoadSubscriber extends Subscriber<List<HistoryRepo>> {
    final HistoryPresenterImp presenter;


    public HistoryLoadSubscriber(HistoryPresenterImp imp) {
        this.presenter=imp;
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Every error, whatever its type, is shown as a network error.
        presenter.view.showNetError();
    }

    @Override
    public void onNext(List<HistoryRepo> records) {
        showHistory( records);
    }

    public void showHistory(List<HistoryRepo> records) {
        presenter.view.loadHistory(records);

    }
}
