/*
 * Opens a confirmation before the transfer history is cleared. The dialog is a DialogComm of the
 * main type, shown with an empty title and the delete-history prompt. The adapter is passed as the
 * dialog's second argument.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.R;

public class HistoryClearClickListener implements View.OnClickListener {
    final HistoryChangeAdapter adapter;

    public HistoryClearClickListener(HistoryChangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new DialogComm(adapter.context, adapter, DialogTypeEnum.DialogMain).show("", adapter.getString(R.string.change_history_del));
    }
}
