/*
 * Subscriber at the end of a station-saving chain; it logs from onNext based on the Boolean save
 * result and does nothing on completion or error.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;

import rx.Subscriber;

public final class SaveStationsSubscriber extends Subscriber<Boolean> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean result) {
        logSaveResult(result);
    }

    public void logSaveResult(Boolean result) {
        // Only a false result writes the log line; true logs nothing.
        if (!result) {
            Log.e(ApiManageDoudou.getTag(), "onNext: save stations to local success");
        }
    }
}
