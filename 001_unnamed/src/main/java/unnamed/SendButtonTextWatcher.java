/*
 * Makes the send view clickable while the activity's content field has text and unclickable while
 * it is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;
import com.galbetra.app.bus.R;

public class SendButtonTextWatcher implements TextWatcher {
   final PhotoUploadActivity activity;
   final TextView sendView;

   public SendButtonTextWatcher(PhotoUploadActivity activity,TextView sendView) {
      this.activity = activity;
      this.sendView = sendView;
   }

   @Override
   public void afterTextChanged(Editable s) {

   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The check reads the content field itself, not the changed sequence s, so it sees the
      // field's full text after each change. Only the non-empty branch sets the color, so the
      // color stays after the field is cleared and only clickability is turned off.
      if (PhotoUploadActivity.getContentEdit(activity).getText().toString().isEmpty()) {
         sendView.setClickable(false);
      } else {
         sendView.setTextColor(activity.getResources().getColor(R.color.photo_upload_quxiao_or_fasong));
         sendView.setClickable(true);
      }
   }
}
