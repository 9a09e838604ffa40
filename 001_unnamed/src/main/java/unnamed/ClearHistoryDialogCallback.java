/*
 * Confirm handler for a clear-history dialog on SearchActivity. It asks the presenter to delete
 * all history, empties historyData and hides the history section, then shows the empty view only
 * when the search box has no text.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DefDialogCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

public class ClearHistoryDialogCallback extends DefDialogCallback {
    final SearchActivity activity;

    public ClearHistoryDialogCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        activity.presenter.delAll(SearchActivity.getRefreshContext(activity));
        activity.historyData.clear();
        activity.setHistoryVisiable(false);

        if (TextUtils.isEmpty(activity.mEtSearch.getText()))
            activity.setEmptyVisiable(true);
    }
}
