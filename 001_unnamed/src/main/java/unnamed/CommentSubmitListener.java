/*
 * Click handler that checks the comment text typed in the circle activity. If the text passes, it
 * submits it through the presenter and hides the input body.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class CommentSubmitListener implements View.OnClickListener {
    final CircleMainActivity activity;

    public CommentSubmitListener(CircleMainActivity v){
        this.activity = v;
    }

    @Override
    public void onClick(View v) {

        // With no presenter yet, the click does nothing at all, not even the checks.
        if (CircleMainActivity.getCirclePresenter(activity) != null) {
            //发布评论
            String content = CircleMainActivity.getCommentEditText(activity).getText().toString();
            Log.e("content", content.length() + "");
            // Empty text shows a "comment cannot be empty" toast, and more than 200 characters
            // shows the 200-character limit toast. Both return before anything is sent, so exactly
            // 200 characters is accepted.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(activity, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                return;
            } else if (content.length() > 200) {
                Toast.makeText(activity, "发布内容限制为200字", Toast.LENGTH_SHORT).show();
                return;
            }

            CircleMainActivity.getCirclePresenter(activity).addComment(content, CircleMainActivity.getContentId(activity), CircleMainActivity.getCommentPosition(activity));
            // The input body is hidden only after addComment, and both calls use the same comment
            // position read from the activity.
            activity.updateEditTextBodyVisible(View.GONE, null, CircleMainActivity.getCommentPosition(activity));

        }

    }
}
