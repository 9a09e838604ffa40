/*
 * Toggles a like on the head post in AllMsgAdapter. It reads the praise check box's state after
 * the click, updates the box's count text and icon at once, then asks the presenter to add or
 * remove the like on the first data item. The count starts from the likeCount string captured when
 * the listener was created, not from the text the box currently shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.app.bus.R;

/**
 *点赞
 */

public class LikeClickListener implements View.OnClickListener {

    final AllMsgAdapter adapter;
    /**
     * Like count as text at creation time; it must parse as an int.
     */
    final String likeCount;
    final AllMsgAdapter.AllMsgHeadHolder holder;

    public  LikeClickListener(AllMsgAdapter adapter, String likeCount, AllMsgAdapter.AllMsgHeadHolder holder) {
        this.adapter=adapter;
        this.likeCount=likeCount;
        this.holder=holder;
    }

    public void onClick(View v) {
        if (AllMsgAdapter.getCirclePresenter(adapter) != null) {
            // Integer.valueOf throws NumberFormatException if likeCount is empty or not numeric.
            int count = Integer.valueOf(likeCount);
            // By the time onClick runs, the check box has already toggled, so checked means the
            // user has just liked.
            if (AllMsgAdapter.AllMsgHeadHolder.getPraiseCheckBox(holder).isChecked()) {
                // For example, likeCount "3" shows 4 after liking and 2 after unliking.
                count = count + 1;
                AllMsgAdapter.AllMsgHeadHolder.getPraiseCheckBox(holder).setText(count + "");
                Drawable drawable = AllMsgAdapter.getContext(adapter).getResources()
                        .getDrawable(R.mipmap.icon_chat_like_s);
                // setCompoundDrawables uses the drawable's bounds as given, so without setBounds
                // the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                AllMsgAdapter.AllMsgHeadHolder.getPraiseCheckBox(holder).setCompoundDrawables(drawable, null, null,
                        null);

                CommentConfig config = new CommentConfig();
                CircleItem item = adapter.datas.get(0);
                // circlePosition is 0 to match datas.get(0), the item this header shows.
                config.circlePosition = 0;
                config.commentType = CommentConfig.Type.FAVORT;
                // The comment text is empty because the FAVORT type carries the action.
                AllMsgAdapter.getCirclePresenter(adapter).addComment("", config, item);
            } else {
                // 点击后取消赞
                count = count - 1;
                    Drawable drawable = AllMsgAdapter.getContext(adapter).getResources()
                            .getDrawable(R.mipmap.icon_chat_like_n);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    AllMsgAdapter.AllMsgHeadHolder.getPraiseCheckBox(holder).setCompoundDrawables(drawable, null, null,
                            null);
                    // When unliking brings the count to 0, a text label is shown instead of the
                    // number.
                    if (count == 0) {
                        AllMsgAdapter.AllMsgHeadHolder.getPraiseCheckBox(holder).setText(" 赞");
                    }else{
                        AllMsgAdapter.AllMsgHeadHolder.getPraiseCheckBox(holder).setText(count + "");

                    }


                CommentConfig config = new CommentConfig();
                CircleItem item = adapter.datas.get(0);
                config.circlePosition = 0;
                // DELFAVORT is the removal request that matches the FAVORT request in the other
                // branch.
                config.commentType = CommentConfig.Type.DELFAVORT;
                AllMsgAdapter.getCirclePresenter(adapter).addComment("", config, item);
            }
        }

    }
}
