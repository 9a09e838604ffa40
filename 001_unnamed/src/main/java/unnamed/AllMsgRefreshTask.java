/*
 * Delayed refresh step that hides the swipe-refresh spinner and then has the activity reload its
 * data, passing 1 as the load argument.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

class AllMsgRefreshTask implements Runnable {
    final AllMsgRefreshListener listener;
    AllMsgRefreshTask(AllMsgRefreshListener refreshListener) { this.listener = refreshListener; }

    @Override
    public void run()
    {
        AllMsgActivity.getRefreshLayout(listener.activity).setRefreshing(false);
        AllMsgActivity.loadData(listener.activity, 1);
    }
}
