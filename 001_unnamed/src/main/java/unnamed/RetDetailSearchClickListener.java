/*
 * Sends the text typed into a RetDetailActivity's editor as a SubmitRetTask when its send button
 * is clicked. The text is trimmed and has every carriage return, tab, newline and form feed
 * removed. If nothing is left, a prompt toast is shown instead. The editor is emptied in both
 * cases.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.RetDetailActivity;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class RetDetailSearchClickListener implements View.OnClickListener {
    final RetDetailActivity target;

    public RetDetailSearchClickListener(RetDetailActivity target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        // The same listener can be attached to other views, so clicks on anything but the send
        // button are ignored.
        if (view.getId() == RetDetailActivity.getSendButton(target).getId()) {
            String edit = RetDetailActivity.getTextEditor(target).getText()
                    .toString();
            // Example: "  hi\n there " trims to "hi\n there" and becomes "hi there", which is
            // sent; "\n\t" becomes empty, so it is rejected.
            if (edit != null && !edit.trim().replaceAll("\r", "").replaceAll("\t", "").replaceAll("\n", "").replaceAll("\f", "").isEmpty()) {
                // The same cleaning chain runs again here, so the text sent is exactly the text
                // that was checked.
                target.new SubmitRetTask(RetDetailActivity.getContext(target)).execute(edit.trim().replaceAll("\r", "").replaceAll("\t", "")
                        .replaceAll("\n", "").replaceAll("\f", ""));

            } else {
                ToastUtil.showToast(RetDetailActivity.getActivityContext(target),
                        R.string.input_content);
            }
            // Runs after either branch, so the typed text is cleared even when it was rejected.
            RetDetailActivity.getTextEditor(target).setText("");
        }
    }
}
