/*
 * Opens AllMsgActivity for a tapped new-message entry in NewMsgActivity. It passes the entry's
 * published content id and the sender's nickname as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.NewsAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;

/**
 * Item点击事件
 */

public class MsgItemClickListener implements NewsAdapter.OnRecyclerViewItemClickListener{
    final NewMsgActivity activity;

    public MsgItemClickListener(NewMsgActivity activity) {
        this.activity=activity;
    }

     public void onItemClick(View view, NewsMsgBean.NewMessagesBean item) {
         Intent intent = new Intent();
         intent.setClass(activity, AllMsgActivity.class);
         // The receiving activity must read these extras under the same keys, "publicId" and
         // "userName".
         intent.putExtra("publicId", item.getPublishContentId());
         intent.putExtra("userName", item.getNickname());
         // The new activity is started from NewMsgActivity itself, so no new-task flag is needed.
         activity.startActivity(intent);
    }
}
