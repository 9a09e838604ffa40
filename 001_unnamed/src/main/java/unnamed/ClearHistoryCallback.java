/*
 * Runs when the user confirms the clear-history dialog: it calls deletedAll on the line, change
 * and POI history managers, then rebuilds the list state of the HistoryRxTask reached through the
 * control. The task's auto-item list is emptied and refilled from its nearby items, and each of
 * those is copied into a HistoryAutoItem for display. The display list is then regrouped with a
 * heading item before each run of one category and handed to the task's adapter. Nothing here runs
 * until the dialog reports a confirm.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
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
class ClearHistoryCallback extends DefDialogCallback {
    /**
     * Gives access to the task whose context, lists and adapter are rebuilt on confirm.
     */
    final DeleteHistoryControl control;

    ClearHistoryCallback(DeleteHistoryControl control) {
        this.control = control;
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        //补充下判断和处理代码，清空数据库历史，如果有附近站点，显示附近站点。
        History_LineManager history_line_manager = new History_LineManager(HistoryRxTask.getContext(control.task));
        History_ChangeManager history_change_manager = new History_ChangeManager(HistoryRxTask.getContext(control.task));
        History_POIManager history_poi_manager = new History_POIManager(HistoryRxTask.getContext(control.task));
        history_line_manager.deletedAll();
        history_change_manager.deletedAll();
        history_poi_manager.deletedAll();
        HistoryRxTask.getAutoItems(control.task).clear();// 清空历史自动列表
        // displayItems is always emptied and is refilled only when nearby items exist; each is
        // copied field by field into a new HistoryAutoItem.
        control.task.displayItems.clear();//清空所有数据，并重新赋值。
        // Without nearby items both the auto list and the display list stay empty, so the adapter
        // below is given an empty list.
        if (control.task.nearbyItems != null && control.task.nearbyItems.size() > 0) {
            HistoryRxTask.getAutoItems(control.task).addAll(control.task.nearbyItems);
            Log.e("定位附近", control.task.nearbyItems.size() + "个" + HistoryRxTask.getAutoItems(control.task).size());
            // 更新下现有列表数据
            for (AutoItem auto : HistoryRxTask.getAutoItems(control.task)) {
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
                control.task.displayItems.add(temp);
            }
        }
        Log.e("数据", HistoryRxTask.getAutoItems(control.task).size() + "等" + control.task.displayItems.size());
        // Grouping pass: a heading goes in whenever the category differs from the previous item's,
        // so categories 2,2,1 give heading 2, item, item, heading 1, item; a category that comes
        // back after another one gets a second heading.
        if (control.task.displayItems != null && control.task.displayItems.size() > 0) {
            List<HistoryAutoItem> newList = new ArrayList<HistoryAutoItem>();
            String flag_str = "";
            for (HistoryAutoItem i : control.task.displayItems) {
                if (!i.category.equals(flag_str)) {
                    HistoryAutoItem temp = new HistoryAutoItem();
                    // Category "1" gets the history heading; any other category, such as a nearby
                    // stop, gets the nearby heading.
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
            // The grouped list replaces displayItems so the scroll listener's index lookups see
            // the same heading rows the adapter shows.
            control.task.displayItems = newList;
            control.task.adapter.setList(newList);// 重新设置适配器数据。
        } else if (control.task.displayItems != null) {
            control.task.adapter.setList(control.task.displayItems);
        }
    }
}
