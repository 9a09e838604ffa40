/*
 * A dialog callback that, once the user confirms, clears the whole history of HistoryFg through
 * the presenter's delAll and also in the fragment's own list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryFg;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DefDialogCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

public class HistoryClearDialogCallback extends DefDialogCallback {
    final HistoryFg fragment;

    public HistoryClearDialogCallback(HistoryFg fragment) {
        this.fragment=fragment;
    }


    @Override
    public void dialogCommConfirm(DialogTypeEnum tag) {
        fragment.presenter.delAll(HistoryFg.pullContext(fragment));
        // Clearing records and then notifying the adapter refreshes the displayed list in the same
        // step as the delete request.
        fragment.records.clear();
        fragment.adapter.notifyDataSetChanged();
    }
}
