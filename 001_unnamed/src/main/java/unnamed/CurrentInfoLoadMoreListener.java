/*
 * Load-more listener for CurrentInfoActivity. When the list asks for more items, it schedules a
 * CurrentInfoLoadMoreTask 2000 ms later.
 */
package unnamed;

import android.os.Handler;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;

public class CurrentInfoLoadMoreListener implements OnMoreListener {
    final CurrentInfoActivity activity;

    public CurrentInfoLoadMoreListener(CurrentInfoActivity v){
        this.activity = v;
    }

    //加载更多
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        // The three count arguments are ignored; each request simply posts another delayed task on
        // the calling thread's Looper.
        new Handler().postDelayed(new CurrentInfoLoadMoreTask(this), 2000);

    }
}
