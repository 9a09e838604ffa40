/*
 * Runs the delayed load-more for the all-messages screen. It first advances the activity's page
 * counter, then asks the presenter for that page of messages for the publicId that came in the
 * launch intent.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

class AllMsgLoadMoreTask implements Runnable {
    final AllMsgLoadMoreListener listener;
    AllMsgLoadMoreTask(AllMsgLoadMoreListener refreshListener) { this.listener = refreshListener; }

    @Override
    public void run()
    {
        AllMsgActivity.increasePage(listener.activity);
        String s = listener.activity.getIntent().getStringExtra("publicId");
        Log.e("currentPage: ", ((Object)AllMsgActivity.getCurrentPage(listener.activity)) + "");
        // Because increasePage ran first, both the log and the request use the new page number.
        AllMsgActivity.getPresenter(listener.activity).initCurrentStatusMsg(2, s, AllMsgActivity.getUserId(listener.activity), AllMsgActivity.getCurrentPage(listener.activity), AllMsgActivity.getPageSize(listener.activity));
    }
}
