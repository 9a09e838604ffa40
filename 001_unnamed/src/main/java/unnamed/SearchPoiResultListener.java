/*
 * Receives POI search results for SearchActivity and merges them into the sectioned result list.
 * Each result page replaces poiItems, with bus and subway line entries dropped, and the kept
 * places are appended to poiResults. Every accumulated POI is then copied into allHistoryItems as
 * category "5". All of allHistoryItems is then regrouped into a new list, with a tag row before
 * each category run; that list becomes resultItems and goes to the adapter. Detail and indoor
 * results are ignored.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchActivity;
import com.galbetra.ZhangChengTongBus.adapter.SearchItemAdapter;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

//=============poi检索=================
public class SearchPoiResultListener implements OnGetPoiSearchResultListener {
    final SearchActivity activity;

    public SearchPoiResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Every page, including the first (number 0), is processed.
        if (result.getCurrentPageNum() >= 0) {
            //每次获取前先清除上次的POI数据
            if (activity.poiItems != null && activity.poiItems.size() > 0)
                activity.poiItems.clear();
            //循环遍历处理POI
            for (int i = 0; result.getAllPoi() != null && i < result.getAllPoi().size(); i++) {
                // getAllPoi() is called on every pass; a null list ends the loop before any
                // item is read.
                PoiInfo poiInfo = result.getAllPoi().get(i);
                Log.e("poi", poiInfo.name + "==" + poiInfo.address);
                //地铁、公交线路信息，这里过滤掉
                if (poiInfo.type == PoiInfo.POITYPE.BUS_LINE || poiInfo.type == PoiInfo.POITYPE.SUBWAY_LINE)
                    continue;
                AutoItem autoItem = new AutoItem();
                // The "type_poi" type and the pos field match what HistoryItemClickListener2 reads
                // to start route planning for a POI entry.
                autoItem.pos = PoiGeoPointUtil.getPos(poiInfo.location);
                autoItem.name = poiInfo.name;
                autoItem.abbr = poiInfo.address;
                autoItem.type = "type_poi";
                activity.poiItems.add(autoItem);
            }
            activity.poiResults.addAll(activity.poiItems);
        }


        // A negative page number skips the block above, and the list is rebuilt from whatever
        // poiResults already holds.
        if (activity.poiResults.size() == 0) {
            //nothing to do
        } else {
            //把数据搬到历史记录bean里面去
            for (AutoItem autoItem : activity.poiResults) {
                // Fields are copied one by one, and the category is fixed at "5", which places
                // POIs in their own section in the grouping below.
                HistoryAutoItem historyAutoItem = new HistoryAutoItem();
                historyAutoItem.keyword = autoItem.keyword;
                historyAutoItem.abbr = autoItem.abbr;
                historyAutoItem.name = autoItem.name;
                historyAutoItem.id = autoItem.id;
                historyAutoItem.distance = autoItem.distance;
                historyAutoItem.iconId = autoItem.iconId;
                historyAutoItem.type = autoItem.type;
                historyAutoItem.category = "5";
                historyAutoItem.pos = autoItem.pos;
                activity.allHistoryItems.add(historyAutoItem);
            }
            //这里标记一下，这样才能通过标记去分类查询获取的资源，目前分为“查询历史”“附近站点”“线路”“车站”“到这里去”
            List<HistoryAutoItem> histotyTemporary = new ArrayList<>();
            String backitem = "";
            histotyTemporary.clear();
            for (HistoryAutoItem historyAutoItem : activity.allHistoryItems) {
                //每个分类前插入一个tag条目
                if (!historyAutoItem.category.equals(backitem)) {
                    HistoryAutoItem tagItem = new HistoryAutoItem();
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
            // resultItems is replaced with a new list here, whereas HistorySearchWatcher refills
            // the existing one. An existing adapter therefore receives the new list through
            // setList rather than only a change notice.
            activity.resultItems = histotyTemporary;
            // The adapter is created with the activity context on first use and reused afterwards.
            if (SearchActivity.getAdapter(activity) == null) {
                SearchActivity.setAdapter(activity, new SearchItemAdapter(SearchActivity.getActivityContext(activity), activity.resultItems));
                activity.searchLv.setAdapter(SearchActivity.getAdapter(activity));
            } else
                SearchActivity.getAdapter(activity).setList(activity.resultItems);
        }
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
