/*
 * Dialog button handler that wipes the change history. It hides the clear icon, dismisses the
 * dialog and deletes all stored records through History_ChangeManager. It then empties the
 * in-memory solution list and refreshes its adapter, so the screen matches the database.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;

public class ClearHistoryConfirmListener implements android.content.DialogInterface.OnClickListener {
    final BusChangeSolutionsActivity activity;

    public ClearHistoryConfirmListener(BusChangeSolutionsActivity busChangeSolutionsActivity) {
        activity = busChangeSolutionsActivity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
            activity.iv_history_clear.setVisibility(View.GONE);
            dialog.dismiss();
            new History_ChangeManager(BusChangeSolutionsActivity.getActivityContext(activity)).deletedAll();
            // notifyDataSetChanged must follow this clear, or the adapter keeps showing the
            // removed rows.
            BusChangeSolutionsActivity.getSolutions(activity).clear();
            BusChangeSolutionsActivity.getHistoryAdapter(activity).notifyDataSetChanged();
    }
}
