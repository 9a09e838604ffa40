/*
 * Logs whether a line collection request succeeded, judged by the status of the returned repo, as
 * an RxJava action.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

import rx.functions.Action1;

public final class LineCollectionLogger implements Action1<BaseRevRepo> {
    @Override
    public void call(BaseRevRepo repo) {
        logCollectionResult(repo);
    }

    public void logCollectionResult(BaseRevRepo repo) {
        // Only status 1 counts as success; any other value, 0 included, logs the failure message.
        if (repo.getStatus() == 1) {
            Log.e("ApiManager", "线路收集成功");
        } else {
            Log.e("ApiManager", "线路收集失败");
        }
    }
}
