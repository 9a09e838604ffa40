/*
 * Drives SearchActivity's lists as the search text changes. An empty query shows the history list,
 * loaded by HistoryRxTask, and hides the result list. A non-empty query clears every result
 * buffer, then filters the stored history by the keyword into sectioned rows, with a tag row
 * before each category run. It then starts the autocomplete task for the same keyword. The cleared
 * buffers, allHistoryItems among them, are shared activity state that other handlers such as the
 * POI result listener add to, so clearing them here resets each new search.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.adapter.SearchItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchWatcher implements TextWatcher {
    final SearchActivity activity;

    public HistorySearchWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        //先隐藏空数据提示
        activity.llEmpty.setVisibility(View.GONE);
        activity.setEmptyVisiable(false);

        //去掉单引号和首尾空格，不然查询不到
        String out = s.toString().replace("'", "").trim();
        activity.keyword = out;
        if (TextUtils.isEmpty(activity.keyword)) {
            //显示历史搜索记录，并隐藏其他列表显示
            activity.lv_history.getHeaderViewsCount();
            HistoryRxTask rxTask = new HistoryRxTask(SearchActivity.getSearchContext(activity), activity.lv_history, R.mipmap.icon_input_tine, activity.floatLayout, SearchActivity.isHistoryEnabled(activity));
            rxTask.execute();
            // With no adapter or zero rows, the empty hint is kept hidden, so an empty history
            // shows a blank list here.
            if (activity.lv_history.getAdapter() == null || activity.lv_history.getAdapter().getCount() == 0) {
                activity.llEmpty.setVisibility(View.GONE);
            }
            activity.lv_history.setVisibility(View.VISIBLE);
            activity.searchLv.setVisibility(View.GONE);

        } else {//显示自动索引栏
            //自动索引列表显示 历史搜索隐藏
            activity.pendingItems.clear();
            activity.lv_history.setVisibility(View.GONE);
            activity.searchLv.setVisibility(View.VISIBLE);
            activity.resultItems.clear();
            Log.e("查询历史", activity.keyword + "==");
            activity.lineItems.clear();
            activity.poiResults.clear();
            activity.poiItems.clear();
            SearchActivity.getStationCache(activity).clear();
            activity.allHistoryItems.clear();
            //得到下面的循环一次遍历出多个tag，
            if (activity.historyData.size() == 0) {
                //没有历史记录时不处理
            } else {
                // histotyTemporary is the same list object as resultItems. Clearing and refilling
                // it changes in place the list an adapter built from resultItems holds, which is
                // why notifyDataSetChanged alone refreshes it.
                List<HistoryAutoItem> histotyTemporary = activity.resultItems;
                String backitem = "";
                histotyTemporary.clear();
                //遍历后，从之前存下来的历史查询里面过滤搜索词，
                for (HistoryAutoItem historyAutoItem : activity.historyData) {
                    // Matching is a case-sensitive substring test on the name: the keyword "Park"
                    // matches "Central Park" but not "central park".
                    if (historyAutoItem.name.contains(activity.keyword)) {
                        //把历史记录数据也装进去
                        activity.allHistoryItems.add(historyAutoItem);
                        //每个分类前插入一个tag条目
                        if (!historyAutoItem.category.equals(backitem)) {
                            HistoryAutoItem tagItem = new HistoryAutoItem();
                            // Categories "1" to "5" map to fixed section titles; any other value
                            // leaves the tag title unset.
                            if (historyAutoItem.category.equals("1")) {
                                tagItem.title = "查询历史";
                            } else if (historyAutoItem.category.equals("2")) {
                                tagItem.title = "附近站点";
                            } else if (historyAutoItem.category.equals("3")) {
                                tagItem.title = "线路";
                            } else if (historyAutoItem.category.equals("4")) {
                                tagItem.title = "车站";
                            } else if (historyAutoItem.category.equals("5")) {
                                tagItem.title = "到这里去";
                            }
                            tagItem.category = historyAutoItem.category;
                            tagItem.isTag = true;
                            backitem = historyAutoItem.category;
                            histotyTemporary.add(tagItem);
                        }
                        histotyTemporary.add(historyAutoItem);
                    }
                    // Assigned on every loop pass; resultItems stays the list the adapter holds, even
                    // when nothing matches.
                    activity.resultItems = histotyTemporary;
                }
                Log.e("历史记录的数据", "" + activity.resultItems.size());
                // The adapter is created the first time filtered history is shown and reused after
                // that.
                if (SearchActivity.getAdapter(activity) == null) {
                    SearchActivity.setAdapter(activity, new SearchItemAdapter(SearchActivity.getPoiContext(activity), activity.resultItems));
                    activity.searchLv.setAdapter(SearchActivity.getAdapter(activity));
                } else
                    SearchActivity.getAdapter(activity).notifyDataSetChanged();
            }
            // The autocomplete task starts after the local history filter for every non-empty
            // keyword, even when there is no history at all.
            activity.new getAutoItemAsyncTask(activity.getApplicationContext(), activity.searchLv, activity.keyword).execute();

        }
    }


}
