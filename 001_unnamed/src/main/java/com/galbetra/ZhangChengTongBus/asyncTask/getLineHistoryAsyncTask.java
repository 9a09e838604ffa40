/*
 * Loads the saved line search history from History_LineManager on a background thread and shows it
 * in the given ListView on the UI thread. Results are copied into historyItems, each one is marked
 * "type_line", and the list is wrapped in a new HistoryItemAdapter together with historyType. A
 * LineHistoryItemClickListener that receives this task handles taps. The static accessors give
 * code holding only the task access to context and keyword.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.LineHistoryItemClickListener;

public class getLineHistoryAsyncTask extends
        AsyncTask<Object, Integer, List<AutoItem>> implements IValueNames {
    private ListView listView = null;
    private Context context = null;
    /**
     * The same list is reused on each refill: it is cleared first so entries are not doubled, and
     * the new adapter is given it directly.
     */
    List<AutoItem> historyItems = new ArrayList<AutoItem>();
    private int historyType;
    private String keyword = null;

    public static Context getContext(getLineHistoryAsyncTask task) {
        return task.context;
    }

    public static String getKeyword(getLineHistoryAsyncTask task) {
        return task.keyword;
    }

    public getLineHistoryAsyncTask(Context context, ListView listView,
            int historyType, String keyword) {
        this.listView = listView;
        this.context = context;
        this.historyType = historyType;
        this.keyword = keyword;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected List<AutoItem> doInBackground(Object... params) {
        History_LineManager manager = new History_LineManager(context);
        return manager.selectedAll();
    }

    @Override
    protected void onPostExecute(List<AutoItem> result) {
        super.onPostExecute(result);
        // A null or empty result leaves the ListView's current adapter and click listener
        // unchanged.
        if (result != null && result.size() > 0) {
            if (historyItems != null && historyItems.size() > 0) {
                historyItems.clear();
            }
            historyItems.addAll(result);

            for (int i = 0; i < historyItems.size(); i++) {
                // Every loaded item is tagged as a line entry, overwriting whatever type it had.
                historyItems.get(i).type = "type_line";
            }

            HistoryItemAdapter adapter = new HistoryItemAdapter(context,
                    historyItems, historyType, true, null);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new LineHistoryItemClickListener(this));
        }
    }
}
