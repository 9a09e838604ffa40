/*
 * Delayed load-more step for the main circle list. It raises the activity's page counter first,
 * then asks the presenter to load the new page, passing 2 as the first argument.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

class CircleLoadMoreTask implements Runnable {
    final CircleLoadMoreListener listener;

    CircleLoadMoreTask(CircleLoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    @Override
    public void run() {
        CircleMainActivity.increasePage(listener.activity);
        CircleMainActivity.getPresenter(listener.activity).loadData(2, CircleMainActivity.getCurrentPage(listener.activity));
    }
}
