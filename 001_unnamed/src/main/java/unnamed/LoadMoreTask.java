/*
 * Runs after the delay. It raises the activity's page limit, then asks the presenter to reload
 * message status using the new limit.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;

/**
 *  加载更多
 */

class LoadMoreTask implements Runnable {
    final LoadMoreListener listener;
    LoadMoreTask(LoadMoreListener loadMoreListener) {
        this.listener=loadMoreListener;
    }
    @Override
    public void run() {
        // This must come before the request so that getLimit returns the raised value.
        NewMsgActivity.increaseLimit(listener.activity);
        // The limit is sent as a string by appending an empty string; the user id, token, start
        // and listener come from the activity.
        NewMsgActivity.getPresenter(listener.activity).initMsgStatus(2, NewMsgActivity.getUserId(listener.activity), NewMsgActivity.getToken(listener.activity), NewMsgActivity.getStart(listener.activity),NewMsgActivity.getLimit(listener.activity)+"",NewMsgActivity.getListener(listener.activity));
    }
}
