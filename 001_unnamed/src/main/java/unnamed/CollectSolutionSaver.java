/*
 * Persists each list of collected solutions emitted to this subscriber as one Gson JSON string in
 * shared preferences, under the key given at construction.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import java.util.List;

public final class CollectSolutionSaver extends BaseSubscriber<List<CollectSolutionRepo>> {
    final Context context;
    final String key;

    public CollectSolutionSaver(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public void onNext(List<CollectSolutionRepo> collectSolutionRepos) {
        saveCollectSolutions(collectSolutionRepos);
    }

    public void saveCollectSolutions(List<CollectSolutionRepo> collectSolutionRepos) {
        // Each emission overwrites the stored string for the key, so the latest list replaces any
        // earlier one, and a new Gson instance is built per call.
        SharedPreUtil.putStringValue(context, key, new Gson().toJson(collectSolutionRepos));
    }
}
