/*
 * Send-button handler for the all-messages comment box. It checks the typed text and, when it
 * passes, hands it to the presenter with the current comment config and circle item, then hides
 * the input body.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

public class AllMsgSendCommentListener implements View.OnClickListener {
    final AllMsgActivity activity;
    public AllMsgSendCommentListener(AllMsgActivity allmmsg) { this.activity = allmmsg; }

    @Override
    public void onClick(View v) {
        if(AllMsgActivity.getPresenter(activity) != null)
        {
            String content = AllMsgActivity.getCommentEditText(activity).getText().toString();
            // Empty text only shows a toast and leaves the box open with nothing sent.
            if(TextUtils.isEmpty(content))
            {
                Toast.makeText(activity, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Up to 200 characters are accepted, so 200 is sent while 201 shows the length-limit
            // toast and sends nothing.
            if(content.length() <= 200)
            {
                AllMsgActivity.getPresenter(activity).addComment(content, AllMsgActivity.getCommentConfig(activity), AllMsgActivity.getCircleItem(activity));
                activity.updateEditTextBodyVisible(View.GONE, null, AllMsgActivity.getCircleItem(activity));
                return;
            } else
            {
                Toast.makeText(activity, "发布内容限制为200字", Toast.LENGTH_SHORT).show();
                return;
            }
        } else
        {
            // Without a presenter the click is ignored.
            return;
        }
    }
}
