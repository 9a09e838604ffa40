/*
 * Opens the screen that matches a tapped search history record in HistoryFg. Each tap first logs
 * the record as JSON and has the presenter update the record's time. It then chooses a target by
 * record kind: an auto item opens a line, station or place screen according to its type text, and
 * any other record reopens its saved change solution.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryFg;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryFg fragment;

    public HistoryItemClickListener(HistoryFg fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold HistoryRepo items; any other item type fails the cast with
        // ClassCastException.
        HistoryRepo record = (HistoryRepo) parent.getAdapter().getItem(position);
        Log.i(HistoryFg.peekTag(fragment), "onItemClick: " + new Gson().toJson(record));
        // The time is updated before any checks, so it changes even when the tap opens nothing.
        fragment.presenter.updateTime(HistoryFg.readContext(fragment), record);

        if (record.isAutoItem()) {
            AutoItem item = record.getAutoItem();
            if (item == null) {
                return;
            }
            // type must be non-null because equals is called on it; a type other than the three
            // known texts opens no screen.
            if (item.type.equals("type_line")) {
                // A line is opened by its id alone, while a station is opened with the whole item.
                BusEStopAty.startAty(HistoryFg.fetchContext(fragment), item.id);
            } else if (item.type.equals("type_station")) {
                StationAty.startAty(HistoryFg.grabContext(fragment), item);
            } else if (item.type.equals("type_poi")) {
                // A place opens BusChangeSolutionsActivity with its position and name.
                BusChangeSolutionsActivity.startAty(HistoryFg.obtainContext(fragment), item.pos, item.name);
            }
        } else {
            ChangeSolution solution = record.getChangeSolution();
            // A missing solution is logged as an error, and nothing opens.
            if (solution == null) {
                Log.e(HistoryFg.peekTagAlt(fragment), "onItemClick: changeSolution is null");
                return;
            }
            BusChangeSolutionsActivity.startAty(HistoryFg.loadContext(fragment), solution);
        }
    }
}
