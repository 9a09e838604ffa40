/*
 * Delayed refresh for CurrentInfoActivity that reloads page 1 for the userId from the launching
 * Intent, then stops the swipe spinner.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;

class CurrentInfoRefreshTask implements Runnable {
    final CurrentInfoRefreshListener owner;

    CurrentInfoRefreshTask(CurrentInfoRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String userId = owner.activity.getIntent().getStringExtra("userId");
        // Unlike the load-more task, this passes 1 as the first argument and a fixed page 1, and
        // it leaves the activity's page counter untouched.
        CurrentInfoActivity.getPresenter(owner.activity).initCurrentInfo(1, 1, userId);
        CurrentInfoActivity.getSwipeLayout(owner.activity).setRefreshing(false);
    }
}
