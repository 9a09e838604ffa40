/*
 * A broadcast receiver held by HistoryFg that reloads the search history through the fragment's
 * presenter when the city changes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryFg;

public class HistoryCityChangeReceiver extends BroadcastReceiver {
    final HistoryFg fragment;

    public HistoryCityChangeReceiver(HistoryFg fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the action "action_change_city" triggers the reload. Because equals is called on
        // the constant, a null action is ignored like any other action.
        if ("action_change_city".equals(intent.getAction())) {
            fragment.presenter.getHistory(HistoryFg.peekContext(fragment));
        }
    }
}
