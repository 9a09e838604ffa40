/*
 * Delayed page fetch for CurrentInfoActivity that advances the page counter and asks the presenter
 * for that page of the user's items.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;

class CurrentInfoLoadMoreTask implements Runnable {
    final CurrentInfoLoadMoreListener owner;

    CurrentInfoLoadMoreTask(CurrentInfoLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run(){
        // The counter is incremented before it is read, so from page 1 the request is for page 2.
        CurrentInfoActivity.incrementCurrentPage(owner.activity);
        // userId comes from the activity's launching Intent; if the extra is absent,
        // getStringExtra returns null and null is passed on.
        String userId = owner.activity.getIntent().getStringExtra("userId");
        CurrentInfoActivity.getPresenter(owner.activity).initCurrentInfo(2, CurrentInfoActivity.getCurrentPage(owner.activity), userId);
    }
}
