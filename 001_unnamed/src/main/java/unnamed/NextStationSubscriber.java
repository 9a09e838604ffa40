/*
 * Subscriber that notifies the user of the next station's name for each NotifyRepo.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.model.NotifyRepo;
import com.galbetra.ZhangChengTongBus.service.NotifyService;

import rx.Subscriber;

public class NextStationSubscriber extends Subscriber {
    final NotifyService service;
    final Context context;

    public NextStationSubscriber(NotifyService service, Context context) {
        this.service = service;
        this.context = context;
    }

    /**
     * Completion and errors are ignored; only onNext has an effect.
     */
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onNext(Object object) {
        NotifyRepo repo = (NotifyRepo) object;
        updateNextStation(repo);
    }

    public void updateNextStation(NotifyRepo repo) {
        // The next station's name is passed, together with this subscriber's service and context,
        // to the static notify helper.
        NotifyService.sendNotifyUser(service, context, repo.getNextStation().name);
    }
}
