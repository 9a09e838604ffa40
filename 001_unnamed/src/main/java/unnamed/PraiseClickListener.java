/*
 * Opens the all-messages screen for one post, sending its publicId as an extra. Clicks that arrive
 * within 700 ms of the last click time stored on the adapter are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;

public class PraiseClickListener implements View.OnClickListener {
    final CurrentAdapter adapter;
    final String countText;
    final String publicId;
    public PraiseClickListener(CurrentAdapter adapter, String countText, String publicId) {
        this.adapter = adapter;
        this.countText = countText;
        this.publicId = publicId;
    }

    @Override
    public void onClick(View v) {
        // 700毫秒内的重复点击不处理
        if (System.currentTimeMillis() - CurrentAdapter.getLastClickTime(adapter) >= 700) {
            // countText is parsed before the time is recorded, so text that is not a number throws
            // NumberFormatException and nothing opens.
            Integer likeCount_test = Integer.valueOf(countText);
            CurrentAdapter.setLastClickTime(adapter, System.currentTimeMillis());
            Intent intent = new Intent();
            intent.setClass(CurrentAdapter.getAdapterContext(adapter), AllMsgActivity.class);
            intent.putExtra("publicId",publicId);
            CurrentAdapter.getAdapterContext(adapter).startActivity(intent);
        }
    }
}
