/*
 * Title bar action that sends a post. It refuses content longer than 200 characters with a toast;
 * otherwise it shows a loading message and asks the activity's presenter to upload the image paths
 * with the text.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;

public class SendTextAction extends TitleBar.TextAction {
   final PhotoUploadActivity activity;

   public SendTextAction(PhotoUploadActivity activity, String text) {
      super(text);
      this.activity = activity;
   }

   public void performAction(View view) {
      // Exactly 200 characters still passes, while 201 stops here before any loading is shown.
      if ((PhotoUploadActivity.getContentEdit(activity).getText().toString()).length() > 200) {
         Toast.makeText(activity, "发布内容限制为200字", Toast.LENGTH_SHORT).show();
         return;
      }
      activity.showLoading("正在上传");
      PhotoUploadActivity.getPresenter(activity).uploadImage(PhotoUploadActivity.getImagePaths(activity),PhotoUploadActivity.getContentEdit(activity).getText().toString());
   }
}
