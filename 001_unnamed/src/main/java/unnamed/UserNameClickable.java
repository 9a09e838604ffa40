/*
 * Clickable span for a commenter's name. A tap opens CurrentInfoActivity with the commenter's
 * userId and userName as extras, started from the comment list's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.SpannableClickable;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CommentListView;

/**
 * 评论人姓名点击事件
 */
public class UserNameClickable extends SpannableClickable {
    final CommentListView commentListView;
    final String userId;
    final String userName;

    public UserNameClickable(CommentListView commentListView, int color, String userId, String userName) {
        super(color);
        this.commentListView = commentListView;
        this.userId = userId;
        this.userName = userName;
    }



    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        // The target class is explicit, so the intent goes only to CurrentInfoActivity.
        intent.setClass(commentListView.getContext(), CurrentInfoActivity.class);
        // The extra keys "userId" and "userName" must match the keys the opened activity reads.
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        commentListView.getContext().startActivity(intent);
    }
}
