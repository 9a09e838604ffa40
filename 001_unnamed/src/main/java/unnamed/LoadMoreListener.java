/*
 * When the super recycler view asks for more items, waits two seconds and then runs LoadMoreTask.
 * The three position arguments are not used.
 */
package unnamed;

import android.os.Handler;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;

/**
 *加载更多
 */

public class LoadMoreListener implements OnMoreListener{
    final NewMsgActivity activity;

    public LoadMoreListener(NewMsgActivity newMsgActivity) {
        this.activity=newMsgActivity;
    }
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // 延迟2秒后加载下一页
        new Handler().postDelayed(new LoadMoreTask(this), 2000);
    }
}
