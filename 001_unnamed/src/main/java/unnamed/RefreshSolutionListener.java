/*
 * Swipe-refresh hook for the solution pager. RefreshListener posts the activity's scrollRunnable
 * to its handler, so that work runs later. Meanwhile a short "刷新成功" toast shows at once;
 * addHeadView does nothing.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;

public class RefreshSolutionListener implements MyChangePagerAdapter.OnSwipeRefreshListener {
    final BusChangeSolutionPageActivity activity;

    public RefreshSolutionListener(BusChangeSolutionPageActivity busChangeSolutionPageActivity) {
        activity = busChangeSolutionPageActivity;
    }

    @Override
    public void RefreshListener() {
        BusChangeSolutionPageActivity.getHandler(activity).post(activity.scrollRunnable);
        Toast.makeText(activity.getApplicationContext(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addHeadView(RelativeLayout rootView) {
    }
}
