/*
 * Rx action that runs after a history clear. It ignores the emitted string and broadcasts
 * action_refresh_change_history through the adapter's context so the history list can reload.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;

import rx.functions.Action1;

/**
 * 刷新
 */
public class HistoryRefreshAction implements Action1 {
    final HistoryChangeAdapter adapter;

    public HistoryRefreshAction(HistoryChangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Object o) {
        sendRefreshBroadcast((String) o);
    }

    public void sendRefreshBroadcast(String s) {
        adapter.context.sendBroadcast(new Intent("action_refresh_change_history"));
    }
}
