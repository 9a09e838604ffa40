/*
 * Runs when the user confirms the clear-all dialog. It deletes every history entry through the
 * presenter, empties the in-memory list and refreshes its adapter, and hides the history section.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DefDialogCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

public class ClearAllDialogCallback extends DefDialogCallback {
    final SearchAty searchAty;

    public ClearAllDialogCallback(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        searchAty.presenter.delAll(SearchAty.getDelAllList(searchAty));
        // The list is cleared locally as well as in storage, and notifyDataSetChanged then tells
        // the adapter to redraw its rows.
        searchAty.historyList.clear();
        SearchAty.getHistoryAdapter(searchAty).notifyDataSetChanged();
        searchAty.setHistoryVisiable(false);

        //此时没搜索字符，没有历史的话，显示空列表
        if (TextUtils.isEmpty(searchAty.mEtSearch.getText()))
            searchAty.setEmptyVisiable(true);
    }
}
