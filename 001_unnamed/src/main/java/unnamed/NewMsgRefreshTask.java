/*
 * Delayed end of a NewMsgActivity refresh that stops the spinner and resets the page counter to 1.
 * It requests no data itself.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;

class NewMsgRefreshTask implements Runnable {
    final NewMsgRefreshListener owner;

    NewMsgRefreshTask(NewMsgRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NewMsgActivity.getSwipeLayout(owner.activity).setRefreshing(false);
        NewMsgActivity.setCurrentPage(owner.activity, 1);
    }
}
