/*
 * Delayed work posted by CircleRefreshListener. It reloads data with the arguments (1, 1), stops
 * the refresh spinner, resets the activity's current page to 1 and sets the static DIXIAN flag.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

class CircleRefreshTask implements Runnable {
    final CircleRefreshListener owner;

    CircleRefreshTask(CircleRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        CircleMainActivity.getCirclePresenter(owner.activity).loadData(1, 1);
        CircleMainActivity.getSwipeLayout(owner.activity).setRefreshing(false);
        CircleMainActivity.setCurrentPage(owner.activity, 1);
        CircleMainActivity.DIXIAN = true;
    }
}
