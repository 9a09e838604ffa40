/*
 * Runs when the user confirms the clear-history dialog opened by HistroyDeleteControl: it calls
 * deletedAll on the line, change and POI history managers, then rebuilds the HistroyData lists.
 * After emptying the auto list it passes the data's historyCache to HistroyData.updateHistory. It
 * then refills the auto list and display list from the nearby items, inserts a heading before each
 * run of one category, and gives the result to the adapter.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.asyncTask.HistroyData;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DefDialogCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

// 对话框回调，继承默认实现。
class HistroyClearCallback extends DefDialogCallback {
    /**
     * Source of the HistroyData whose context, caches and adapter are used.
     */
    final HistroyDeleteControl control;

    HistroyClearCallback(HistroyDeleteControl control) {
        this.control = control;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        //补充下判断和处理代码，清空数据库历史，如果有附近站点，显示附近站点。
        History_LineManager history_line_manager = new History_LineManager(HistroyData.getContext(control.data));
        History_ChangeManager history_change_manager = new History_ChangeManager(HistroyData.getContext(control.data));
        History_POIManager history_poi_manager = new History_POIManager(HistroyData.getContext(control.data));
        history_line_manager.deletedAll();
        history_change_manager.deletedAll();
        history_poi_manager.deletedAll();
        HistroyData.getAutoItems(control.data).clear();// 清空历史自动列表

        // 1.更新历史数据。
        HistroyData.updateHistory(control.data, control.data.historyCache);
        control.data.displayItems.clear();//清空所有数据，并重新赋值。
        // 2.补充附近站点。
        if (control.data.nearbyItems != null && control.data.nearbyItems.size() > 0) {
            HistroyData.getAutoItems(control.data).addAll(control.data.nearbyItems);
            Log.e("定位附近", control.data.nearbyItems.size() + "个" + HistroyData.getAutoItems(control.data).size());
            // 更新下现有列表数据
            for (AutoItem auto : HistroyData.getAutoItems(control.data)) {
                HistoryAutoItem temp = new HistoryAutoItem();
                temp.keyword = auto.keyword;
                temp.abbr = auto.abbr;
                temp.name = auto.name;
                temp.distance = auto.distance;
                temp.iconId = auto.iconId;
                temp.id = auto.id;
                temp.type = auto.type;
                temp.category = auto.category;
                temp.pos = auto.pos;
                control.data.displayItems.add(temp);
            }
        }
        Log.e("数据", HistroyData.getAutoItems(control.data).size() + "等" + control.data.displayItems.size());
        // Example: display categories 1,2,2 become heading "查询历史", item, heading "附近站点", item,
        // item; each category is compared only with the previous one, so 1,2,1 yields three
        // headings.
        if (control.data.displayItems != null && control.data.displayItems.size() > 0) {
            List<HistoryAutoItem> newList = new ArrayList<HistoryAutoItem>();
            String flag_str = "";
            for (HistoryAutoItem i : control.data.displayItems) {
                if (!i.category.equals(flag_str)) {
                    HistoryAutoItem temp = new HistoryAutoItem();
                    if (i.category.equals("1"))
                        temp.title = "查询历史";
                    else
                        temp.title = "附近站点";
                    temp.category = i.category;
                    temp.isTag = true;
                    flag_str = i.category;
                    newList.add(temp);// 分类变化时先加入一个标题项。
                }
                newList.add(i);
            }
            // The grouped list replaces displayItems, keeping HistroyScrollListener's index
            // lookups in step with the adapter rows.
            control.data.displayItems = newList;
            control.data.adapter.setList(newList);// 重新设置适配器数据。
        } else {
            // With no nearby items the adapter is given the empty display list.
            control.data.adapter.setList(control.data.displayItems);
        }
    }
}
