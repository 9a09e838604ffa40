/*
 * Opens a saved change solution from the list on the solutions screen. The tapped ChangeSolution
 * becomes activity.solution, and SearchModelImp updates its time. The receiver is registered for
 * "no_change_solu", and a route search starts from the solution's from and to stations.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchModelImp;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.app.bus.model.ChangeSolution;

public class SolutionItemClickListener implements AdapterView.OnItemClickListener{
    final BusChangeSolutionsActivity activity;

    public SolutionItemClickListener(BusChangeSolutionsActivity busChangeSolutionsActivity) {
        activity = busChangeSolutionsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.solution = (ChangeSolution) parent.getAdapter().getItem(position);
        SearchModelImp.updateTime(BusChangeSolutionsActivity.getContext(activity),activity.solution);
        Log.e(BusChangeSolutionsActivity.getTag(), "onItemClick: " + activity.solution.from.name + "de");
        // Registering before startChangeOf means a "no_change_solu" broadcast sent during the
        // search can already reach the receiver.
        activity.registReceiver(BusChangeSolutionsActivity.getReceiver(activity), "no_change_solu");
        if (activity.solution != null) {
            BusChangeSolutionsActivity.startChangeOf(activity, activity.solution.from, activity.solution.to);
        }
    }
}
