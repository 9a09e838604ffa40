/*
 * Sends a click on the message-list entry straight to the circle presenter's go2MsgList.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

/**
 * 消息列表点击事件
 */

public class MsgListClickListener implements View.OnClickListener {
    final CircleAdapter adapter;

    public MsgListClickListener(CircleAdapter adapter) {
        this.adapter = adapter;

    }

    public void onClick(View v) {
        // There is no null check, so the presenter must be set before a click.
        CircleAdapter.getCirclePresenter(adapter).go2MsgList();
    }
}
