/*
 * Opens the all-messages screen for the post whose publicId was captured when the row was bound.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;

public class ReplyClickListener implements View.OnClickListener {
    final CurrentAdapter adapter;
    final String publicId;
    public ReplyClickListener(CurrentAdapter adapter, String publicId) {
        this.adapter = adapter;
        this.publicId = publicId;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(CurrentAdapter.getAdapterContext(adapter), AllMsgActivity.class);
        intent.putExtra("publicId",publicId);
        // Unlike PraiseClickListener, this applies no 700 ms debounce and does not update the
        // adapter's last click time.
        CurrentAdapter.getAdapterContext(adapter).startActivity(intent);
    }
}
