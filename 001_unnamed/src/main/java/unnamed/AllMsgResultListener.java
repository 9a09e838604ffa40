/*
 * Close handler for the all-messages screen that returns the changes made there to the caller. It
 * packs the punish id and four lists (comment items, comment ids, favort items and favort ids)
 * into the result intent with result code 3, then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

import java.io.Serializable;

public class AllMsgResultListener implements View.OnClickListener {
    final AllMsgActivity activity;
    public AllMsgResultListener(AllMsgActivity allmmsg) { this.activity = allmmsg; }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("punishId", AllMsgActivity.getPunishId(activity));
        Bundle bundle = new Bundle();
        // Each list is cast to Serializable, so the activity must hold list implementations that
        // are serializable; otherwise this cast throws ClassCastException.
        bundle.putSerializable("commentI", (Serializable)AllMsgActivity.getCommentItems(activity));
        bundle.putSerializable("commentId", (Serializable)AllMsgActivity.getCommentIds(activity));
        bundle.putSerializable("favortItem", (Serializable)AllMsgActivity.getFavortItems(activity));
        bundle.putSerializable("favortId", (Serializable)AllMsgActivity.getFavortIds(activity));
        intent.putExtras(bundle);
        activity.setResult(3, intent);
        activity.finish();
    }
}
