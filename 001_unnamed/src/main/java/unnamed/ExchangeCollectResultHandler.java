/*
 * Logs whether a transfer data-collection upload succeeded, judged by its status code.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

import rx.functions.Action1;

public final class ExchangeCollectResultHandler implements Action1<BaseRevRepo> {

    @Override
    public void call(BaseRevRepo baseRevRepo) {
        logResult(baseRevRepo);
    }

    public void logResult(BaseRevRepo baseRevRepo) {
        // Only status 1 counts as success, and any other value is logged as failure. Both outcomes
        // are logged at error level under the "ApiManager" tag.
        if (baseRevRepo.getStatus() == 1) {
            Log.e("ApiManager", "换乘收集成功");
        } else {
            Log.e("ApiManager", "换乘收集失败");
        }
    }
}
