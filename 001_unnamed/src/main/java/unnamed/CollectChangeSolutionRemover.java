/*
 * Deletes one saved solution from a collected route change when subscribed and rewrites the stored
 * copy. The remaining solutions are serialized to JSON and stored under a key that joins the from
 * name and the to name. A message is emitted before completion.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_changeManager;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class CollectChangeSolutionRemover implements Observable.OnSubscribe<String> {
    final CollectChangeRepo collectChangeRepo;
    final int index;
    final Context context;

    public CollectChangeSolutionRemover(CollectChangeRepo collectChangeRepo, int index, Context context) {
        this.collectChangeRepo = collectChangeRepo;
        this.index = index;
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscriber.onStart();

        // With no solution list, or an index larger than the list size, the method returns early
        // and the subscriber gets neither a value nor completion.
        if (collectChangeRepo.getSolutionRepos() == null || index > collectChangeRepo.getSolutionRepos().size()) {
            return;
        }

        List<CollectSolutionRepo> collectSolutionRepos = collectChangeRepo.getSolutionRepos();
        collectSolutionRepos.remove(index);
        // Once the last solution is gone, the route record itself is deleted from the database;
        // the empty JSON list is still written afterwards.
        if (collectSolutionRepos.isEmpty()) {
            Collection_changeManager manager = new Collection_changeManager(context);
            manager.deleteItem(collectChangeRepo.getFromName(), collectChangeRepo.getToName());
        }
        String solutions = new Gson().toJson(collectSolutionRepos);

        // Key example: from name "A" and to name "B" give the key "AB".
        SharedPreUtil.putStringValue(context, collectChangeRepo.getFromName() + collectChangeRepo.getToName(), solutions);

        subscriber.onNext("删除成功");

        subscriber.onCompleted();
    }
}
