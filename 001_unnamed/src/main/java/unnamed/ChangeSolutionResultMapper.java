/*
 * Turns a change-solution response into its payload. When the wrapper exists and reports success,
 * it logs a warning that carries the server message and returns the result. When the wrapper is
 * null or unsuccessful, it returns null without logging.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.ChangeSolution;

import rx.functions.Func1;

public final class ChangeSolutionResultMapper implements Func1 {
    @Override
    public Object call(Object o) {
        return extractChangeSolution(((BaseRevResult) o));
    }

    public ChangeSolution extractChangeSolution(BaseRevResult<ChangeSolution> baseRevResult) {
        ChangeSolution changeSolution;
        if (baseRevResult != null && baseRevResult.isSuccess()) {
            if (baseRevResult != null) {
                Log.w(ObsBaseUtil.getTag(), "getChangeSolution: ", new Exception(baseRevResult.getMessage()));
            }
            changeSolution = baseRevResult.getResult();
        } else {
            // Both a null wrapper and a failed one lead here, so downstream sees only null.
            changeSolution = null;
        }
        return changeSolution;
    }
}
